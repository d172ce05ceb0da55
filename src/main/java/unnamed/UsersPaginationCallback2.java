/*
 * Adapts the Retrofit callback of getUsersFiltered to a ResultCallback. A parsed UsersPagination
 * page goes to onResult and a RetrofitError goes to onError; the raw HTTP Response is not passed
 * on.
 */
package unnamed;

import com.ralnetec.models.UsersPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class UsersPaginationCallback2 implements Callback<UsersPagination> {
    final ResultCallback<UsersPagination> listener;

    UsersPaginationCallback2(ResultCallback<UsersPagination> listener) {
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
