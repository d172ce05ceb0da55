/*
 * Passes the reply of GamesApi.getFollowingGames to the caller's ApiCallback. The GamesPagination
 * body goes through handleSuccess to OnSuccess, a RetrofitError goes to OnError, and the Response
 * is ignored.
 */
package unnamed;

import com.ralnetec.models.GamesPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class GamesFeedCallback implements Callback<GamesPagination> {
    final ApiCallback callback;

    GamesFeedCallback(ApiCallback callback) {
        this.callback = callback;
    }

    public void handleSuccess(GamesPagination body, Response response) {
        callback.OnSuccess(body);
    }

    public void failure(RetrofitError error) {
        callback.OnError(error);
    }

    public void success(GamesPagination gamesPagination, Response response) {
        handleSuccess(gamesPagination, response);
    }
}
