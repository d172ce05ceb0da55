/*
 * Bridges Retrofit to an ApiCallback for the cursor-based notifications page from
 * NotificationsApi.fetchFilteredNotifications. The parsed page reaches OnSuccess with the Response
 * dropped, and failures reach OnError as the RetrofitError.
 */
package unnamed;

import com.ralnetec.models.NotificationsPagination;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class NotificationsPaginationFilterCallback implements Callback<NotificationsPagination> {

    final ApiCallback<NotificationsPagination> listener;

    NotificationsPaginationFilterCallback(ApiCallback<NotificationsPagination> listener) {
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
