/*
 * Passes the JsonObject reply of GamesApi.submitPersonalityTest to an ApiCallback. Success goes
 * through handleSuccess to OnSuccess and failure goes to OnError with the RetrofitError; the
 * Response is unused.
 */
package unnamed;

import com.google.gson.JsonObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class PersonalityTestSubmitCallback implements Callback<JsonObject> {
    final ApiCallback callback;

    PersonalityTestSubmitCallback(ApiCallback callback) {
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
