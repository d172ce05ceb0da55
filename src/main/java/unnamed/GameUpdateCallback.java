/*
 * Hands the JsonObject reply of GamesApi.updateGame to the caller's ApiCallback. Success is routed
 * through handleSuccess to OnSuccess and failure to OnError; the Response object is not used.
 */
package unnamed;

import com.google.gson.JsonObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class GameUpdateCallback implements Callback<JsonObject> {
    final ApiCallback callback;

    GameUpdateCallback(ApiCallback callback) {
        this.callback = callback;
    }

    public void handleSuccess(JsonObject body, Response response) {
        callback.OnSuccess(body);
    }

    public void failure(RetrofitError error) {
        callback.OnError(error);
    }

    public void success(JsonObject jsonObject, Response response) {
        handleSuccess(jsonObject, response);
    }
}
