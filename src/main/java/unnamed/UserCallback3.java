/*
 * Same adapter as for user details, used by getUserById. The parsed User goes to onResult, the
 * RetrofitError goes to onError, and the raw HTTP Response is dropped.
 */
package unnamed;

import com.ralnetec.models.User;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class UserCallback3 implements Callback<User> {
    final ResultCallback<User> listener;

    UserCallback3(ResultCallback<User> listener) {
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
