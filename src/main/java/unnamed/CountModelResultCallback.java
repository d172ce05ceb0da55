/*
 * Bridges Retrofit to an ApiCallback for CountModel replies, as NotificationsApi does for the
 * unread notification count. The parsed body reaches OnSuccess, a RetrofitError reaches OnError,
 * and the raw HTTP Response is not passed on.
 */
package unnamed;

import com.ralnetec.models.CountModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class CountModelResultCallback implements Callback<CountModel> {

    final ApiCallback<CountModel> listener;

    CountModelResultCallback(ApiCallback<CountModel> listener) {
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
