/*
 * Static entry points for user and social-graph requests. Two Retrofit adapters are built once,
 * when the class loads: apiAdapter adds the user-agent interceptor and takes its endpoint from a
 * named setting with a default, and graphAdapter targets the Graph API with no interceptor. Each
 * method builds an ApiService proxy per call and wraps the caller's listener in a small adapter
 * callback.
 */
package unnamed;

import com.ralnetec.backend.ApiService;
import com.ralnetec.models.FQLResponse;
import com.ralnetec.models.User;
import com.ralnetec.models.UsersPagination;

import java.util.HashMap;
import java.util.Map;

import retrofit.RestAdapter;

public class SocialApi {
    static RestAdapter apiAdapter = new RestAdapter.Builder()
            .setRequestInterceptor(UserAgentInterceptor.create())
            .setEndpoint(new EndpointSetting("ralnetec.endpoint.social", "https://www.opinia.example/api/v2/")).build();

    static RestAdapter graphAdapter = new RestAdapter.Builder()
            .setEndpoint(new EndpointSetting("ralnetec.endpoint.graph", "https://graph.facebook.com/")).build();

    /**
     * The token is read on every call, so a token saved later is picked up without rebuilding the
     * adapters. The result is "token " followed by the stored value.
     */
    public static String getAuthToken() {
        return "token " + AppPreferences.getApiToken();
    }

    public static void getUserById(long id, final ResultCallback<User> listener) {
        apiAdapter.create(ApiService.class)
                .getUser(getAuthToken(), id, "1mind", "games",
                        new UserCallback3(listener));
    }

    public static void getUsersPage(String tag, int pageSize, String nextPage,
                                    final ResultCallback<UsersPagination> listener) {
        ApiService api = apiAdapter.create(ApiService.class);
        // Holds at most one entry, keyed by the lowercased tag; a null tag leaves the map empty.
        // The page size is passed as a string, and nextPage is passed unchanged as the cursor.
        Map<String, String> map = new HashMap<String, String>(1);

        if (tag != null) {
            map.put(tag.toLowerCase(), "");
        }

        api.getUsersPage(getAuthToken(), map, String.valueOf(pageSize),
                nextPage, new UsersPaginationPageCallback(listener));
    }

    public static void getUsersWithListener(String name, final ApiCallback<UsersPagination> listener) {

        apiAdapter.create(ApiService.class).getUsers(
                name, getAuthToken(), new UsersPaginationListenerCallback(listener));
    }

    public static void getUsersFiltered(String tag,
                                        final ResultCallback<UsersPagination> listener) {
        ApiService api = apiAdapter.create(ApiService.class);
        Map<String, String> map = new HashMap<String, String>(1);

        if (tag != null) {
            map.put(tag.toLowerCase(), "");
        }

        api.getUsersFiltered(getAuthToken(), map, null,
                new UsersPaginationCallback2(listener));
    }

    public static void getFriendsFql(String facebookToken, String id,
                                     final ResultCallback<FQLResponse> listener) {

        // Builds two named FQL queries in one JSON object. q1 selects the friends of the given id
        // who are also friends of the token's owner, and q2 reads uid, first_name and name for
        // them. The id is inserted as is, so "42" gives "WHERE uid2= 42".
        String query = "{\"q1\":\"SELECT uid1 FROM friend WHERE uid2= " + id + " AND uid1 IN (" +
                "SELECT uid2 FROM friend WHERE uid1=me())\"," +
                "\"q2\":\"SELECT uid, first_name, name FROM user WHERE uid IN (SELECT uid1 FROM #q1)\"}";

        graphAdapter.create(ApiService.class).getMutualFriendsFql(
                query, facebookToken, new FriendsFqlCallback(listener));
    }

    public static void getUserDetails(long id, final ResultCallback<User> listener) {

        apiAdapter.create(ApiService.class).getUserDetails(getAuthToken(), id,
                new UserByIdCallback(listener));

    }

    public static void getPageFansFql(String facebookToken, String id,
                                      final ResultCallback<FQLResponse> listener) {

        // q1 selects pages liked by both the token's owner and the given id, with the inner list
        // capped at 500 rows; q2 reads page_id and name for those pages.
        String query = "{\"q1\": \"SELECT page_id FROM page_fan WHERE uid = me() AND page_id IN " +
                "(SELECT page_id FROM page_fan WHERE uid = " + id + " LIMIT 500)\", " +
                "\"q2\": \"SELECT page_id, name FROM page WHERE page_id IN (SELECT page_id FROM #q1)\" }";

        graphAdapter.create(ApiService.class).getCommonPagesFql(query, facebookToken, new PageFansFqlCallback(listener));
    }
}
