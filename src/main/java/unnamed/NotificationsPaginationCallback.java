/*
 * Bridges Retrofit to an ApiCallback for the first notifications page requested by
 * NotificationsApi.fetchNotifications. The parsed page goes to OnSuccess without the Response, and
 * a RetrofitError goes to OnError.
 */
package unnamed;

import com.ralnetec.models.NotificationsPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class NotificationsPaginationCallback implements Callback<NotificationsPagination> {

    final ApiCallback<NotificationsPagination> listener;

    NotificationsPaginationCallback(ApiCallback<NotificationsPagination> listener) {
        this.listener = listener;
    }

    @Override
    public void success(NotificationsPagination notificationsPagination, Response response) {
        listener.OnSuccess(notificationsPagination);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.OnError(error);
    }
}
