/*
 * Turns Retrofit's two callback methods for a GamesPagination reply into the matching ApiCallback
 * calls, passing the parsed page on success and the RetrofitError on failure. The Response is not
 * passed on.
 */
package unnamed;

import com.ralnetec.models.GamesPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class GamesPaginationQueryCallback implements Callback<GamesPagination> {

    final ApiCallback<GamesPagination> listener;

    GamesPaginationQueryCallback(ApiCallback<GamesPagination> listener) {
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
