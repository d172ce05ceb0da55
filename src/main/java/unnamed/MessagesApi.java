/*
 * Starts the message requests, each one asynchronous through a Retrofit callback. Every method
 * builds the auth header from the token stored at that moment, then makes an ApiService proxy from
 * the shared adapter. It then wraps the caller's ApiCallback in a callback that forwards the
 * result or the error.
 */
package unnamed;

import com.ralnetec.backend.ApiService;
import com.ralnetec.models.CountModel;
import com.ralnetec.models.MessagesPagination;

import retrofit.RestAdapter;

public class MessagesApi {

    /**
     * One adapter is shared by all three methods, and its interceptor adds the User-Agent header
     * to each request.
     */
    static RestAdapter restAdapter = new RestAdapter.Builder()
            .setRequestInterceptor( UserAgentInterceptor.create() )
            .setEndpoint(new EndpointSetting("ralnetec.endpoint.users", "https://www.brainquiz.example/api/v1/"))
            .build();

    public static String buildAuthHeader() {
        return "token " + AppPreferences.getApiToken();
    }

    public static void fetchMessages(ApiCallback<MessagesPagination> listener) {

        restAdapter.create(ApiService.class)
                .getMessages(buildAuthHeader(), new MessagesPaginationCallback(listener));
    }

    /**
     * The filter goes to the service as given, next to the same auth header.
     */
    public static void fetchFilteredMessages(String filter, ApiCallback<MessagesPagination> listener) {

        restAdapter.create(ApiService.class)
            .getFilteredMessages(buildAuthHeader(), filter, new MessagesPaginationFilterCallback(listener));
    }

    public static void fetchUnreadMessageCount(ApiCallback<CountModel> listener) {

        restAdapter.create(ApiService.class)
            .getMessageCount(buildAuthHeader(), new CountModelCallback(listener));
    }
}
