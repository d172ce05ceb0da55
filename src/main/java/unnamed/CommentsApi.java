/*
 * Sends comment requests for a game. Each static method makes an ApiService proxy from the shared
 * adapter, adds the stored token header, and wraps the caller's ApiCallback in a reply adapter.
 * Listing and cursor search return CommentsPagination, and posting returns the raw JsonObject.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.ralnetec.backend.ApiService;
import com.ralnetec.models.CommentsPagination;

import retrofit.RestAdapter;

public class CommentsApi {
    static RestAdapter restAdapter =
            new RestAdapter.Builder().setRequestInterceptor(UserAgentInterceptor.create()).setEndpoint(new EndpointSetting("ralnetec.endpoint.app", "https://www.app.example/api/v1/")).build();

    public static String getAuthHeader() {
        // The token is read on each call, so a token stored later is used by the next request.
        // Token abc gives "token abc".
        return "token " + AppPreferences.getApiToken();
    }
    public static void getComments(long gameId, ApiCallback<CommentsPagination> cb) {
        restAdapter.create(ApiService.class).getComments(getAuthHeader(), gameId, new CommentsPaginationCallback(cb));
    }

    public static void postComment(long gameId, CommentRequest request, ApiCallback<JsonObject> cb) {
        restAdapter.create(ApiService.class).postComment(getAuthHeader(), gameId, request, new CommentPostCallback(cb));
    }

    /**
     * Asks for the page of comments after the given cursor.
     */
    public static void searchComments(long gameId, String cursor, ApiCallback<CommentsPagination> cb) {
        restAdapter.create(ApiService.class).searchComments(getAuthHeader(), gameId, cursor, new FilteredCommentsCallback(cb));
    }

}
