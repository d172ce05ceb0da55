/*
 * Wraps the games endpoints of the backend. Each method builds an ApiService proxy from the shared
 * static adapter, adds the token header, and hands the reply to a per-endpoint Retrofit Callback
 * built around the caller's ApiCallback. Hiding, responding and creating also edit the game
 * counters of the User cached in AppPreferences and save it back before the request goes out.
 * Those local counts therefore change whether or not the server later accepts the request. Paged
 * calls take a page size and, for most, a cursor string that picks the page.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.ralnetec.backend.ApiService;
import com.ralnetec.models.Game;
import com.ralnetec.models.GameModel;
import com.ralnetec.models.GamePost;
import com.ralnetec.models.GamesPagination;
import com.ralnetec.models.IsShared;
import com.ralnetec.models.PersonalityTestModel;
import com.ralnetec.models.RespondParam;
import com.ralnetec.models.User;

import retrofit.RestAdapter;

/**
 * Every request carries the stored token header. Page sizes go out as decimal strings, so a page
 * size of 3 is sent as "3".
 */
public class GamesApi {
    /**
     * The adapter is built once when the class loads and is shared by every method. Each call
     * still makes a fresh ApiService proxy from it with create.
     */
    static RestAdapter restAdapter =
            new RestAdapter.Builder().setRequestInterceptor(UserAgentInterceptor.create()).setEndpoint(new EndpointSetting("ralnetec.endpoint.app", "https://www.app.example/api/v1/")).build();

    public static String getAuthHeader() {
        // The stored API token is read on every request, so a token saved after login applies to
        // the next call. Token abc gives "token abc".
        return "token " + AppPreferences.getApiToken();
    }

    public static void getGamesForUser(int pageSize, String cursor, long userId, ApiCallback<GamesPagination> cb) {

        // cursor picks the page of the given user's games. The reply goes to
        // GamesPaginationLoadCallback, which is built around cb.
        restAdapter.create(ApiService.class).getGamesForUser(getAuthHeader(), String.valueOf(pageSize), cursor, userId, new GamesPaginationLoadCallback(cb));
    }

    public static void getRecommendedGames(int pageSize, ApiCallback<GamesPagination> cb) {
        restAdapter.create(ApiService.class).getRecommendedGames(getAuthHeader(), String.valueOf(pageSize), new GamesPaginationCallback(cb));

    }

    public static void getGamesByFilter(int pageSize, String filter, String cursor, ApiCallback<GamesPagination> cb) {

        restAdapter.create(ApiService.class).getGamesByFilter(getAuthHeader(), String.valueOf(pageSize), filter, cursor, new GamesPaginationQueryCallback(cb));
    }


    public static void searchGames(int pageSize, String query, ApiCallback<GamesPagination> cb) {
        // query must not be null. It is lowercased with the default locale before sending, so
        // "Chess" goes out as "chess".
        restAdapter.create(ApiService.class).searchGames(getAuthHeader(), String.valueOf(pageSize), query.toLowerCase(), new GamesSearchCallback(cb));
    }

    public static void searchGamesByTag(int pageSize, String query, String tag, ApiCallback<GamesPagination> cb) {
        // Only the query is lowercased; tag is sent exactly as given.
        restAdapter.create(ApiService.class).searchGamesByTag(getAuthHeader(), String.valueOf(pageSize), query.toLowerCase(), tag, new GamesTagSearchCallback(cb));
    }

    public static void checkGameShared(long gameId, ApiCallback<IsShared> cb) {
        // Sends an IsShared(true) body through setGameShared. The IsShared object the server
        // returns reaches cb.
        restAdapter.create(ApiService.class).setGameShared(getAuthHeader(), gameId, new IsShared(true), new GameShareCallback(cb));
    }

    public static void setGameHidden(long gameId, GameFilter hide, ApiCallback<JsonObject> cb) {
        // The cached User is edited and saved before the request is sent, and nothing here reverts
        // it if the request fails. getUser must not return null.
        ApiService apiService = restAdapter.create(ApiService.class);

        // forceRefresh true raises the hidden count and false lowers it. Two calls with the same
        // value change the count twice.
        if (hide.forceRefresh)
        {
            User user = AppPreferences.getUser();

            user.getGames().hidden.increaceCount();
            AppPreferences.saveUser(user);
        } else {
            User user = AppPreferences.getUser();

            user.getGames().hidden.decreaceCount();
            AppPreferences.saveUser(user);
        }

        apiService.setGameHidden(getAuthHeader(), gameId, hide, new GameHideCallback(cb));
    }

    public static void updateGame(long gameId, GameUpdateRequest request, ApiCallback<JsonObject> cb) {
        restAdapter.create(ApiService.class).updateGame(getAuthHeader(), gameId, request, new GameUpdateCallback(cb));
    }


    public static void submitPersonalityTest(long serverId, PersonalityTestModel personalityModel, ApiCallback<JsonObject> callback) {
        restAdapter.create(ApiService.class).submitPersonalityTest(getAuthHeader(), serverId, personalityModel, new PersonalityTestSubmitCallback(callback));
    }

    public static void getPersonalityTest(ApiCallback<PersonalityTestModel> callback) {
        restAdapter.create(ApiService.class).getPersonalityTest(getAuthHeader(), new PersonalityTestCallback(callback));
    }

    public static void respondToGame(Game game, RespondParam respond, ApiCallback<RespondParam> cb) {
        // The played count rises only when the game is neither responded nor freshly responded, so
        // answering a game again does not count twice.
        if (!game.isResponded() && !game.isFreshResponded())
        {
            User user = AppPreferences.getUser();

            user.getGames().played.increaceCount();
            AppPreferences.saveUser(user);
        }

        // respond is sent as the body and is also handed to RespondParamCallback together with cb.
        restAdapter.create(ApiService.class).respondToGame(getAuthHeader(), game.getId(), respond, new RespondParamCallback(cb, respond));
    }

    public static void createGame(GamePost gamePost, ApiCallback<JsonObject> cb) {

        ApiService service = restAdapter.create(ApiService.class);

        // The created count is raised and saved before the request goes out, whatever the server
        // later answers.
        User user = AppPreferences.getUser();

        user.getGames().created.increaceCount();
        AppPreferences.saveUser(user);

        service.createGame(getAuthHeader(), gamePost, new GamePostCallback2(cb));
    }

    public static void getGame(Long gameId, ApiCallback<GameModel> cb) {
        restAdapter.create(ApiService.class).getGame(getAuthHeader(), gameId, new GameModelCallback(cb));
    }

    public static void getGamesPlayedBy(int pageSize, long id, ApiCallback<GamesPagination> cb) {
        restAdapter.create(ApiService.class).getGamesPlayedBy(getAuthHeader(), String.valueOf(pageSize), id, new GamesByUserCallback(cb));
    }

    public static void getFeaturedGames(int pageSize, ApiCallback<GamesPagination> cb) {
        restAdapter.create(ApiService.class).getFeaturedGames(getAuthHeader(), String.valueOf(pageSize), new GamesPaginationReplyCallback(cb));
    }

    public static void getGamesPlayedByPage(int pageSize, String cursor, long id, ApiCallback<GamesPagination> cb) {
        restAdapter.create(ApiService.class).getGamesPlayedByPage(getAuthHeader(), String.valueOf(pageSize), cursor, id, new GamesFilteredCallback(cb));
    }

    public static void getHiddenGames(int pageSize, String cursor, ApiCallback<GamesPagination> cb) {
        restAdapter.create(ApiService.class).getHiddenGames(getAuthHeader(), String.valueOf(pageSize), cursor, new GamesPaginationResultCallback(cb));
    }

    public static void getFollowingGames(int pageSize, ApiCallback<GamesPagination> cb) {

        restAdapter.create(ApiService.class).getFollowingGames(getAuthHeader(), String.valueOf(pageSize), new GamesFeedCallback(cb));
    }

    public static void getPlayedGames(int pageSize, String cursor, ApiCallback<GamesPagination> cb) {

        restAdapter.create(ApiService.class).getPlayedGames(getAuthHeader(), String.valueOf(pageSize), cursor, new GamesPaginationFetchCallback(cb));
    }

    public static void getCreatedGames(int pageSize, String cursor, ApiCallback<GamesPagination> cb) {
        restAdapter.create(ApiService.class).getCreatedGames(getAuthHeader(), String.valueOf(pageSize), cursor, new GamesListCallback(cb));
    }
}
