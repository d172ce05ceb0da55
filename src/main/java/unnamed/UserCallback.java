/*
 * Forwards the User for UsersApi.fetchUser's given id to an ApiCallback. The parsed user goes to
 * OnSuccess, and a RetrofitError goes to OnError.
 */
package unnamed;

import com.ralnetec.models.User;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class UserCallback implements Callback<User> {

    final ApiCallback<User> listener;

    UserCallback(ApiCallback<User> listener) {
        this.listener = listener;
    }

    @Override
    public void success(User user, Response response) {
        listener.OnSuccess(user);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.OnError(error);
    }
}
