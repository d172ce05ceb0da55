/*
 * Starts user requests: user pages, single users, the current user, personalities, blocking and
 * challenges. Each method builds the auth header from the token stored at call time and creates an
 * ApiService proxy from the shared adapter. It then hands the reply through a type-specific
 * wrapper to the caller's ApiCallback. Nothing here holds state between calls apart from the
 * adapter.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.ralnetec.backend.ApiService;
import com.ralnetec.models.IsChallenged;
import com.ralnetec.models.Personality;
import com.ralnetec.models.User;
import com.ralnetec.models.UsersPagination;

import retrofit.RestAdapter;

public class UsersApi {

    /**
     * Every request from this class gets the User-Agent header through this interceptor.
     */
    static RestAdapter restAdapter = new RestAdapter.Builder()
            .setRequestInterceptor( UserAgentInterceptor.create() )
            .setEndpoint(new EndpointSetting("ralnetec.endpoint.users", "https://www.brainquiz.example/api/v1/"))
            .build();

    /**
     * The token is read on each call, so a token saved later is used by the next request. A stored
     * token abc gives "token abc", and a null token would give "token null" through string
     * concatenation.
     */
    public static String buildAuthHeader() {
        return "token " + AppPreferences.getApiToken();
    }

    /**
     * pageSize goes out as a decimal string, so 2 becomes "2". The literal "true" is sent on every
     * call.
     */
    public static void fetchUsers(int pageSize, ApiCallback<UsersPagination> listener) {

        restAdapter.create(ApiService.class)
                .getUsers(buildAuthHeader(), String.valueOf(pageSize), "true", new UsersPaginationCallback(listener));
    }

    /**
     * Uses the same page size and fixed "true" as fetchUsers, plus the caller's page cursor.
     */
    public static void fetchFilteredUsers(int pageSize, String cursor, ApiCallback<UsersPagination> listener) {

        restAdapter.create(ApiService.class)
                .getFilteredUsers(buildAuthHeader(), String.valueOf(pageSize), "true", cursor, new UsersPaginationFilterCallback(listener));
    }

    /**
     * userId picks one user. fetchCurrentUser is the variant without an id, answered through
     * UserLoadCallback.
     */
    public static void fetchUser(long userId, ApiCallback<User> listener) {

        restAdapter.create(ApiService.class)
                .getUser(buildAuthHeader(), userId, new UserCallback(listener));
    }

    /**
     * The User.Blocked value is passed to the service as given, and the reply arrives as a plain
     * JsonObject rather than a model class.
     */
    public static void blockUser(long id, User.Blocked blocked, ApiCallback<JsonObject> listener) {
        restAdapter.create(ApiService.class)
            .setUserBlocked(buildAuthHeader(), id, blocked, new JsonObjectCallback(listener));
    }

    public static void fetchCurrentUser(ApiCallback<User> listener) {

        restAdapter.create(ApiService.class)
                .getCurrentUser(buildAuthHeader(), new UserLoadCallback(listener));
    }

    public static void fetchPersonality(long userId, ApiCallback<Personality> listener) {

        restAdapter.create(ApiService.class)
                .getPersonality(buildAuthHeader(), userId, new PersonalityCallback(listener));
    }

    /**
     * Works like fetchPersonality but without an id, and it answers through
     * PersonalityLoadCallback.
     */
    public static void fetchCurrentPersonality(ApiCallback<Personality> listener) {

        restAdapter.create(ApiService.class)
                .getCurrentPersonality(buildAuthHeader(), new PersonalityLoadCallback(listener));
    }

    /**
     * Always sends a new IsChallenged(true), so the caller cannot choose the value sent. The
     * server's IsChallenged reply comes back through IsChallengedCallback.
     */
    public static void challengeUser(long id, ApiCallback<IsChallenged> listener) {
        // Challenge request
        restAdapter.create(ApiService.class)
                   .challengeUser(buildAuthHeader(), id, new IsChallenged(true), new IsChallengedCallback(listener));
    }
}
