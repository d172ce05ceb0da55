/*
 * Adapts the Retrofit callback of getUserDetails to a ResultCallback. On success only the parsed
 * User is passed and the raw Response is dropped; on failure the RetrofitError is passed through.
 */
package unnamed;

import com.ralnetec.models.User;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class UserByIdCallback implements Callback<User> {
    final ResultCallback<User> listener;

    UserByIdCallback(ResultCallback<User> listener) {
        this.listener = listener;
    }

    @Override
    public void success(User user, Response response) {
        deliverUser(user, response);
    }

    public void deliverUser(User user, Response response) {
        listener.onResult(user);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        listener.onError(retrofitError);
    }
}
