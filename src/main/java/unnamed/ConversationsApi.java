/*
 * Sends conversation requests for a user. Each static method makes an ApiService proxy from the
 * shared adapter, adds the stored token header, and wraps the caller's ApiCallback in a reply
 * adapter. Listing and search return ConversationPagination, and sending a message returns the raw
 * JsonObject.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.ralnetec.backend.ApiService;
import com.ralnetec.models.ConversationPagination;
import com.ralnetec.models.Message;

import retrofit.RestAdapter;

public class ConversationsApi {
    static RestAdapter restAdapter =
            new RestAdapter.Builder().setRequestInterceptor(UserAgentInterceptor.create()).setEndpoint(new EndpointSetting("ralnetec.endpoint.app", "https://www.app.example/api/v1/")).build();

    public static String getAuthHeader() {
        // The token is read anew per request, so a token stored after login applies to the next
        // call. Token abc gives "token abc".
        return "token " + AppPreferences.getApiToken();
    }

    public static void getConversations(long userId, ApiCallback<ConversationPagination> cb) {
        restAdapter.create(ApiService.class).getConversations(getAuthHeader(), userId, new ConversationsCallback(cb));
    }


    public static void sendMessage(long conversationId, Message message, ApiCallback<JsonObject> cb) {
        restAdapter.create(ApiService.class).sendMessage(getAuthHeader(), conversationId, message, new SendMessageCallback(cb));
    }

    public static void searchConversations(long userId, String query, ApiCallback<ConversationPagination> cb) {
        // query is sent as given; only the game searches lowercase theirs.
        restAdapter.create(ApiService.class).searchConversations(getAuthHeader(), userId, query, new SearchConversationsCallback(cb));
    }

}
