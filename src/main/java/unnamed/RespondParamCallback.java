/*
 * Forwards a Retrofit RespondParam reply to an ApiCallback. Unlike the other wrappers, it is also
 * built with a RespondParam held in a final field. Success passes the param parsed from the server
 * rather than that field, and failure passes the RetrofitError.
 */
package unnamed;

import com.ralnetec.models.RespondParam;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class RespondParamCallback implements Callback<RespondParam> {

    final ApiCallback<RespondParam> listener;
    final RespondParam respondParam;

    RespondParamCallback(ApiCallback<RespondParam> listener, RespondParam respondParam) {
        this.listener = listener;
        this.respondParam = respondParam;
    }

    /**
     * Hands on the RespondParam parsed from the server's reply.
     */
    @Override
    public void success(RespondParam param, Response response) {
        listener.OnSuccess(param);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.OnError(error);
    }
}
