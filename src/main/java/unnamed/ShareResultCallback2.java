/*
 * Handles the outcome of the feed share started by FacebookSessionCallback3. Success sets the
 * share fragment's isLoaded flag and posts the share. Error codes 506 and 341 show a long toast;
 * any other error does nothing.
 */
package unnamed;

import android.widget.Toast;

import com.facebook.FacebookRequestError;

class ShareResultCallback2  implements ShareListener {

    final FacebookSessionCallback3 sessionCallback;

    ShareResultCallback2(FacebookSessionCallback3 sessionCallback) {
        super();
        this.sessionCallback = sessionCallback;
    }

    @Override
    public void onShareSuccess() {
        // Setting isLoaded first makes later opened sessions skip the feed share and post
        // directly.
        sessionCallback.shareFacebookFragment.isLoaded = true;
        sessionCallback.shareFacebookFragment.postShareToFacebook();
    }

    @Override
    public void onShareError(FacebookRequestError error) {
        if (error.getErrorCode() == 506 || error.getErrorCode() == 341) {
            Toast.makeText(sessionCallback.shareFacebookFragment.getActivity(), "To many shares", Toast.LENGTH_LONG).show();
        }
    }
}
