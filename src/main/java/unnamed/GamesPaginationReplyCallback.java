/*
 * Hands a GamesPagination reply from Retrofit to an ApiCallback. On success only the parsed page
 * is passed and the Response is ignored, and on failure the RetrofitError is passed through as is.
 */
package unnamed;

import com.ralnetec.models.GamesPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class GamesPaginationReplyCallback implements Callback<GamesPagination> {

    final ApiCallback<GamesPagination> listener;

    GamesPaginationReplyCallback(ApiCallback<GamesPagination> listener) {
        this.listener = listener;
    }

    @Override
    public void success(GamesPagination gamesPagination, Response response) {
        listener.OnSuccess(gamesPagination);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.OnError(error);
    }
}
