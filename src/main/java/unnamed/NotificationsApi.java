/*
 * Starts notification requests with a header built from the token stored at call time. The list,
 * next-page and unread-count calls are asynchronous and answer through wrapper callbacks to an
 * ApiCallback. fetchNotification instead returns its result directly.
 */
package unnamed;

import com.ralnetec.backend.ApiService;
import com.ralnetec.models.CountModel;
import com.ralnetec.models.NotificationModel;
import com.ralnetec.models.NotificationsPagination;

import retrofit.RestAdapter;

public class NotificationsApi {

    /**
     * Every call here shares this adapter, and the interceptor stamps each request with the
     * User-Agent header.
     */
    static RestAdapter restAdapter = new RestAdapter.Builder()
            .setRequestInterceptor( UserAgentInterceptor.create() )
            .setEndpoint(new EndpointSetting("ralnetec.endpoint.users", "https://www.brainquiz.example/api/v1/"))
            .build();

    /**
     * No callback is given, so in Retrofit this request runs on the calling thread and a failure
     * surfaces as a thrown RetrofitError.
     */
    public static NotificationModel fetchNotification(long id) {
        return restAdapter.create(ApiService.class)
                .getNotification(buildAuthHeader(), id);
    }

    public static String buildAuthHeader() {
        return "token " + AppPreferences.getApiToken();
    }

    public static void fetchNotifications(ApiCallback<NotificationsPagination> listener) {

        restAdapter.create(ApiService.class)
            .getNotifications(buildAuthHeader(), new NotificationsPaginationCallback(listener));
    }

    /**
     * The cursor is passed through unchanged to ask for a later page of notifications.
     */
    public static void fetchFilteredNotifications(String cursor, ApiCallback<NotificationsPagination> listener) {

        restAdapter.create(ApiService.class)
            .getFilteredNotifications(buildAuthHeader(), cursor, new NotificationsPaginationFilterCallback(listener));
    }

    public static void fetchUnreadNotificationCount(ApiCallback<CountModel> listener) {

        restAdapter.create(ApiService.class)
            .getNotificationCount(buildAuthHeader(), new CountModelResultCallback(listener));
    }
}
