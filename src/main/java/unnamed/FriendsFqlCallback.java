/*
 * Adapts a Retrofit callback for the mutual-friends query to a ResultCallback. On success only the
 * parsed body is handed over and the raw HTTP Response is dropped. On failure the RetrofitError is
 * forwarded unchanged.
 */
package unnamed;

import com.ralnetec.models.FQLResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class FriendsFqlCallback implements Callback<FQLResponse> {
    final ResultCallback<FQLResponse> listener;

    FriendsFqlCallback(ResultCallback<FQLResponse> listener) {
        this.listener = listener;
    }

    @Override
    public void success(FQLResponse friends, Response response) {
        deliverFqlResponse(friends, response);
    }

    public void deliverFqlResponse(FQLResponse friends, Response response) {
        listener.onResult(friends);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        listener.onError(retrofitError);
    }
}
