/*
 * Passes the IsShared reply of GamesApi.checkGameShared to an ApiCallback. Success goes through
 * handleSuccess to OnSuccess, failure hands the RetrofitError to OnError, and the Response is
 * dropped.
 */
package unnamed;

import com.ralnetec.models.IsShared;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class GameShareCallback implements Callback<IsShared> {
    final ApiCallback callback;

    GameShareCallback(ApiCallback callback) {
        this.callback = callback;
    }

    public void handleSuccess(IsShared body, Response response) {
        callback.OnSuccess(body);
    }

    public void failure(RetrofitError error) {
        callback.OnError(error);
    }

    public void success(IsShared isShared, Response response) {
        handleSuccess(isShared, response);
    }
}
