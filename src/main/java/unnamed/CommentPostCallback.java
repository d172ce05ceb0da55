/*
 * Adapts a Retrofit Callback for a JsonObject reply to the caller's ApiCallback. Success passes
 * the body through handleSuccess to OnSuccess, failure passes the RetrofitError to OnError, and
 * the Response is dropped.
 */
package unnamed;

import com.google.gson.JsonObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class CommentPostCallback implements Callback<JsonObject> {
    final ApiCallback callback;

    CommentPostCallback(ApiCallback callback) {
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
