/*
 * Relays a GamesPagination page from Retrofit to an ApiCallback. The listener sees the parsed page
 * or the RetrofitError but never the raw Response, and neither path does any handling of its own.
 */
package unnamed;

import com.ralnetec.models.GamesPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class GamesPaginationCallback implements Callback<GamesPagination> {

    final ApiCallback<GamesPagination> listener;

    GamesPaginationCallback(ApiCallback<GamesPagination> listener) {
        this.listener = listener;
    }

    @Override
    public void success(GamesPagination pagination, Response response) {
        listener.OnSuccess(pagination);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.OnError(error);
    }
}
