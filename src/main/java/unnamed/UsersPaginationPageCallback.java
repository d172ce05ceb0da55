/*
 * Adapts the Retrofit callback of getUsersPage to a ResultCallback. Each parsed UsersPagination
 * page goes to onResult, failures go to onError, and the raw HTTP Response is dropped.
 */
package unnamed;

import com.ralnetec.models.UsersPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class UsersPaginationPageCallback implements Callback<UsersPagination> {
    final ResultCallback<UsersPagination> listener;

    UsersPaginationPageCallback(ResultCallback<UsersPagination> listener) {
        this.listener = listener;
    }

    @Override
    public void success(UsersPagination usersPagination, Response response) {
        deliverPagination(usersPagination, response);
    }

    public void deliverPagination(UsersPagination usersPagination, Response response) {
        listener.onResult(usersPagination);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        listener.onError(retrofitError);
    }
}
