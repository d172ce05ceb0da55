/*
 * Passes a GameModel reply from Retrofit to an ApiCallback. The parsed game goes to OnSuccess and
 * any RetrofitError to OnError, while the HTTP Response object is dropped.
 */
package unnamed;

import com.ralnetec.models.GameModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class GameModelCallback implements Callback<GameModel> {

    final ApiCallback<GameModel> listener;

    GameModelCallback(ApiCallback<GameModel> listener) {
        this.listener = listener;
    }

    @Override
    public void success(GameModel gameModel, Response response) {
        listener.OnSuccess(gameModel);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.OnError(error);
    }
}
