/*
 * Forwards the current User from UsersApi.fetchCurrentUser to an ApiCallback. The parsed user
 * reaches OnSuccess without the Response, and errors reach OnError.
 */
package unnamed;

import com.ralnetec.models.User;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class UserLoadCallback implements Callback<User> {

    final ApiCallback<User> listener;

    UserLoadCallback(ApiCallback<User> listener) {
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
