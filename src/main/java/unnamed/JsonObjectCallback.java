/*
 * Forwards an untyped Gson JsonObject reply to an ApiCallback, as UsersApi.blockUser uses it.
 * Success hands over the parsed object without the Response, and failure hands over the
 * RetrofitError.
 */
package unnamed;

import com.google.gson.JsonObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class JsonObjectCallback implements Callback<JsonObject> {

    final ApiCallback<JsonObject> listener;

    JsonObjectCallback(ApiCallback<JsonObject> listener) {
        this.listener = listener;
    }

    @Override
    public void success(JsonObject jsonObject, Response response) {
        listener.OnSuccess(jsonObject);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.OnError(error);
    }
}
