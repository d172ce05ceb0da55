/*
 * Adapts a Retrofit callback for the common-pages query to a ResultCallback. On success only the
 * parsed body is passed on, and on failure the RetrofitError is passed unchanged. The raw HTTP
 * Response is never forwarded.
 */
package unnamed;

import com.ralnetec.models.FQLResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class PageFansFqlCallback implements Callback<FQLResponse> {
    final ResultCallback<FQLResponse> listener;

    PageFansFqlCallback(ResultCallback<FQLResponse> listener) {
        this.listener = listener;
    }

    @Override
    public void success(FQLResponse fqlResponse, Response response) {
        deliverFqlResponse(fqlResponse, response);
    }

    public void deliverFqlResponse(FQLResponse fqlResponse, Response response) {
        listener.onResult(fqlResponse);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        listener.onError(retrofitError);
    }
}
