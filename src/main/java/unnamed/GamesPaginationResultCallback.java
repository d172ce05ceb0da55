/*
 * Wraps an ApiCallback so that it can serve as Retrofit's Callback for GamesPagination. The parsed
 * page is forwarded to OnSuccess, the HTTP Response is not, and errors go to OnError.
 */
package unnamed;

import com.ralnetec.models.GamesPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class GamesPaginationResultCallback implements Callback<GamesPagination> {

    final ApiCallback<GamesPagination> listener;

    GamesPaginationResultCallback(ApiCallback<GamesPagination> listener) {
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
