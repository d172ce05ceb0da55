/*
 * Bridges the Retrofit callback of getUsersWithListener to the raw ApiCallback interface. The page
 * arrives in OnSuccess as a plain Object that the listener must cast, and errors go to OnError.
 */
package unnamed;

import com.ralnetec.models.UsersPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class UsersPaginationListenerCallback implements Callback<UsersPagination>{
    final ApiCallback listener;
    UsersPaginationListenerCallback(ApiCallback listener) {
        this.listener=listener;
    }

    @Override
    public void success(UsersPagination usersPagination, Response response) {
        deliverPagination(usersPagination, response);
    }

    public void deliverPagination(UsersPagination usersPagination, Response response) {
        listener.OnSuccess(usersPagination);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        listener.OnError(retrofitError);
    }
}
