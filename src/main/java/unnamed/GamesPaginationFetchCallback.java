/*
 * Adapts Retrofit's Callback for a GamesPagination reply to an ApiCallback. Success hands the
 * parsed page to OnSuccess without the Response, and failure hands the RetrofitError to OnError
 * unchanged.
 */
package unnamed;

import com.ralnetec.models.GamesPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class GamesPaginationFetchCallback implements Callback<GamesPagination> {

    final ApiCallback<GamesPagination> listener;

    GamesPaginationFetchCallback(ApiCallback<GamesPagination> listener) {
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
