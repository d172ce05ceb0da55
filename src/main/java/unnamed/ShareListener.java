/*
 * Receives the outcome of a feed share: success, or the request's error.
 */
package unnamed;

import com.facebook.FacebookRequestError;

public interface ShareListener {
    public void onShareSuccess();

    public void onShareError(FacebookRequestError error);
}
