/*
 * Forwards the outcome of a GamesPagination request to an ApiCallback. The parsed page goes to
 * OnSuccess, the raw HTTP Response is discarded, and a RetrofitError goes straight to OnError.
 */
package unnamed;

import com.ralnetec.models.GamesPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class GamesPaginationLoadCallback implements Callback<GamesPagination> {

    final ApiCallback<GamesPagination> listener;

    GamesPaginationLoadCallback(ApiCallback<GamesPagination> listener) {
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
