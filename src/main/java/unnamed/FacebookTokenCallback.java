/*
 * Turns the Retrofit reply for the Facebook authorization request into AuthorizationListener
 * calls. Success routes the Authorization body through handleAuthorization to onAuthorization, and
 * failure passes the RetrofitError to onError; the Response is ignored.
 */
package unnamed;

import com.ralnetec.models.Authorization;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class FacebookTokenCallback implements Callback<Authorization> {
    final AuthorizationListener callback;

    FacebookTokenCallback(AuthorizationListener callback) {
        this.callback = callback;
    }

    public void handleAuthorization(Authorization body, Response response) {
        callback.onAuthorization(body);
    }

    public void failure(RetrofitError error) {
        callback.onError(error);
    }

    public void success(Authorization authorization, Response response) {
        handleAuthorization(authorization, response);
    }
}
