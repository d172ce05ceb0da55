/*
 * Completes a Facebook login. On authorization it stores the returned API token and reports
 * success; on error it reports failure and writes an error log line.
 */
package unnamed;

import android.util.Log;

import com.ralnetec.models.Authorization;

import retrofit.RetrofitError;

final class FacebookLoginHandler implements AuthorizationListener {
    final LoginListener callback;

    FacebookLoginHandler(LoginListener callback) {
        this.callback = callback;
    }

    public void onAuthorization(Authorization authorization) {
        // The token is saved before onLoginSuccess, so the listener's success handler can already
        // make authenticated calls.
        AppPreferences.setApiToken(authorization.getToken());

        callback.onLoginSuccess();
    }

    public void onError(RetrofitError error) {
        callback.onLoginFailure();
        Log.e("ExampleApp", "Error while getting Facebook token");
    }
}
