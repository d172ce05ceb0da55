/*
 * Bridges Retrofit to an ApiCallback for the cursor-based users page from
 * UsersApi.fetchFilteredUsers. The parsed page reaches OnSuccess, and any RetrofitError reaches
 * OnError unchanged.
 */
package unnamed;

import com.ralnetec.models.UsersPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class UsersPaginationFilterCallback implements Callback<UsersPagination> {

    final ApiCallback<UsersPagination> listener;

    UsersPaginationFilterCallback(ApiCallback<UsersPagination> listener) {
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
