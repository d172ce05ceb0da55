/*
 * Turns the Retrofit reply to AuthApi.registerGcmToken into AuthorizationListener calls. Success
 * routes the Authorization body through handleAuthorization to onAuthorization, and failure passes
 * the RetrofitError to onError; the Response is not used.
 */
package unnamed;

import com.ralnetec.models.Authorization;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class GcmTokenCallback implements Callback<Authorization> {
    final AuthorizationListener listener;

    GcmTokenCallback(AuthorizationListener listener) {
        this.listener = listener;
    }

    public void handleAuthorization(Authorization body, Response response) {
        listener.onAuthorization(body);
    }

    public void failure(RetrofitError error) {
        listener.onError(error);
    }

    public void success(Authorization authorization, Response response) {
        handleAuthorization(authorization, response);
    }
}
