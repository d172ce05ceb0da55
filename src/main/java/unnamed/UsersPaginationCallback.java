/*
 * Bridges Retrofit to an ApiCallback for the first users page from UsersApi.fetchUsers. The parsed
 * page goes to OnSuccess without the Response, and a RetrofitError goes to OnError.
 */
package unnamed;

import com.ralnetec.models.UsersPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class UsersPaginationCallback implements Callback<UsersPagination> {

    final ApiCallback<UsersPagination> listener;

    UsersPaginationCallback(ApiCallback<UsersPagination> listener) {
        this.listener = listener;
    }

    @Override
    public void success(UsersPagination usersPagination, Response response) {
        listener.OnSuccess(usersPagination);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.OnError(error);
    }
}
