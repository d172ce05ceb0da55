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
     * Hands back the RespondParam given at construction. The body parsed from the response is
     * never passed on.
     */
    @Override
    public void success(RespondParam param, Response response) {
        listener.OnSuccess(respondParam);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.OnError(error);
    }
}
