/*
 * Turns a Facebook Request completion into exactly one ShareListener call: onShareSuccess when the
 * Response has no error, otherwise onShareError with that FacebookRequestError.
 */
package unnamed;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;

final class ShareCallbackAdapter implements Request.Callback {
    final ShareListener listener;

    ShareCallbackAdapter(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted(Response response) {
        FacebookRequestError error = response.getError();
        if (error == null) {
            listener.onShareSuccess();
        } else {
            listener.onShareError(error);
        }
    }
}
