/*
 * Bridges Retrofit to an ApiCallback for CountModel replies, as MessagesApi does for the unread
 * message count. Success forwards the parsed count and drops the raw Response, and failure
 * forwards the RetrofitError.
 */
package unnamed;

import com.ralnetec.models.CountModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class CountModelCallback implements Callback<CountModel> {

    final ApiCallback<CountModel> listener;

    CountModelCallback(ApiCallback<CountModel> listener) {
        this.listener = listener;
    }

    @Override
    public void success(CountModel count, Response response) {
        listener.OnSuccess(count);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.OnError(error);
    }
}
