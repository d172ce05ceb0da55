/*
 * Declares the backend's HTTP calls for Retrofit, which builds the implementation from the
 * annotations: the verb and relative path, the path segments, the query parameters and a
 * Gson-encoded body. Each method with a Callback runs asynchronously and hands the callback either
 * the parsed model or a RetrofitError. Many calls come in pairs on the same path, one for the
 * first page and one that adds a cursor for the pages after it. The calls fall into groups for
 * different base urls, so each works only through an adapter built on its group's base.
 */
package com.ralnetec.backend;

import com.google.gson.JsonObject;
import com.ralnetec.models.Authorization;
import com.ralnetec.models.CommentsPagination;
import com.ralnetec.models.ConversationPagination;
import com.ralnetec.models.CountModel;
import com.ralnetec.models.FQLResponse;
import com.ralnetec.models.GCMInfo;
import com.ralnetec.models.GameModel;
import com.ralnetec.models.GamePost;
import com.ralnetec.models.GamesPagination;
import com.ralnetec.models.IsChallenged;
import com.ralnetec.models.IsShared;
import com.ralnetec.models.Message;
import com.ralnetec.models.MessagesPagination;
import com.ralnetec.models.NotificationModel;
import com.ralnetec.models.NotificationsPagination;
import com.ralnetec.models.Personality;
import com.ralnetec.models.PersonalityTestModel;
import com.ralnetec.models.Photo;
import com.ralnetec.models.PhotoUploadUrl;
import com.ralnetec.models.PhotosPagination;
import com.ralnetec.models.RespondParam;
import com.ralnetec.models.ResultsPagination;
import com.ralnetec.models.User;
import com.ralnetec.models.UsersPagination;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import retrofit.mime.TypedFile;
import unnamed.CommentRequest;
import unnamed.GameFilter;
import unnamed.GameUpdateRequest;

/**
 * The backend's REST calls, relative to the base each *Api class gives its adapter. Every auth
 * argument is the Authorization header ("token ..." or "fb_token ..."), and every cursor the
 * place where the page before ended.
 */
public interface ApiService {

    // Base https://www.app.example/api/v1/

    @POST("/auth/facebook")
    void getFacebookAuthorization(@Header("Authorization") String fbToken, Callback<Authorization> cb);

    /**
     * Sends the device's push registration; the api token travels as a query parameter in addition
     * to the header.
     */
    @POST("/devices")
    void registerGcmInfo(@Header("Authorization") String auth, @Query("api_token") String apiToken, @Body GCMInfo info, Callback<Authorization> cb);

    /**
     * Page size is passed as text; Retrofit leaves out a null query value, so a null cursor asks
     * for the first page.
     */
    @GET("/users/{id}/games")
    void getGamesForUser(@Header("Authorization") String auth, @Query("page_size") String pageSize, @Query("cursor") String cursor, @Path("id") long userId, Callback<GamesPagination> cb);

    /**
     * First page only: there is no cursor, so later pages of recommendations cannot be fetched.
     */
    @GET("/games/recommended")
    void getRecommendedGames(@Header("Authorization") String auth, @Query("page_size") String pageSize, Callback<GamesPagination> cb);

    /**
     * Same path as searchGames, with a cursor added for the pages after the first.
     */
    @GET("/games")
    void getGamesByFilter(@Header("Authorization") String auth, @Query("page_size") String pageSize, @Query("category") String category, @Query("cursor") String cursor, Callback<GamesPagination> cb);

    /**
     * First page of a category; the cursor variant is getGamesByFilter.
     */
    @GET("/games")
    void searchGames(@Header("Authorization") String auth, @Query("page_size") String pageSize, @Query("category") String category, Callback<GamesPagination> cb);

    /**
     * Free text goes in q and the tag in tag; either may be null and is then left out of the
     * query.
     */
    @GET("/games/search")
    void searchGamesByTag(@Header("Authorization") String auth, @Query("page_size") String pageSize, @Query("q") String query, @Query("tag") String tag, Callback<GamesPagination> cb);

    /**
     * The reply is parsed into the same IsShared type as the body that was sent.
     */
    @POST("/games/{id}/share")
    void setGameShared(@Header("Authorization") String auth, @Path("id") long gameId, @Body IsShared isShared, Callback<IsShared> cb);

    /**
     * The reply is kept as a raw JsonObject rather than mapped to a model.
     */
    @POST("/games/{id}/hide")
    void setGameHidden(@Header("Authorization") String auth, @Path("id") long gameId, @Body GameFilter filter, Callback<JsonObject> cb);

    /**
     * Uses PUT rather than POST, on the game's vote path.
     */
    @PUT("/games/{id}/vote")
    void updateGame(@Header("Authorization") String auth, @Path("id") long gameId, @Body GameUpdateRequest request, Callback<JsonObject> cb);

    /**
     * Shares its path with respondToGame; this one posts the whole test model to the test's server
     * id.
     */
    @POST("/games/{id}/respond")
    void submitPersonalityTest(@Header("Authorization") String auth, @Path("id") long serverId, @Body PersonalityTestModel model, Callback<JsonObject> cb);

    /**
     * The test fetched here is later sent back through submitPersonalityTest.
     */
    @GET("/games/personality_test")
    void getPersonalityTest(@Header("Authorization") String auth, Callback<PersonalityTestModel> cb);

    /**
     * Shares its path with submitPersonalityTest, but sends a single RespondParam answer and
     * parses the reply into the same type.
     */
    @POST("/games/{id}/respond")
    void respondToGame(@Header("Authorization") String auth, @Path("id") Long gameId, @Body RespondParam respond, Callback<RespondParam> cb);

    /**
     * Creates a game from a GamePost; the reply is raw JSON.
     */
    @POST("/games")
    void createGame(@Header("Authorization") String auth, @Body GamePost gamePost, Callback<JsonObject> cb);

    /**
     * The id is a boxed Long, so the caller must supply a value before the path can be built.
     */
    @GET("/games/{id}")
    void getGame(@Header("Authorization") String auth, @Path("id") Long gameId, Callback<GameModel> cb);

    /**
     * First page of another user's played games; getGamesPlayedByPage adds the cursor.
     */
    @GET("/users/{id}/games/played")
    void getGamesPlayedBy(@Header("Authorization") String auth, @Query("page_size") String pageSize, @Path("id") long id, Callback<GamesPagination> cb);

    /**
     * Featured games, first page only.
     */
    @GET("/games/featured")
    void getFeaturedGames(@Header("Authorization") String auth, @Query("page_size") String pageSize, Callback<GamesPagination> cb);

    /**
     * Same path as getGamesPlayedBy, plus a cursor for later pages.
     */
    @GET("/users/{id}/games/played")
    void getGamesPlayedByPage(@Header("Authorization") String auth, @Query("page_size") String pageSize, @Query("cursor") String cursor, @Path("id") long id, Callback<GamesPagination> cb);

    /**
     * The signed-in user's hidden games, paged by cursor.
     */
    @GET("/users/me/games/hidden")
    void getHiddenGames(@Header("Authorization") String auth, @Query("page_size") String pageSize, @Query("cursor") String cursor, Callback<GamesPagination> cb);

    /**
     * Games from followed users, first page only.
     */
    @GET("/games/following")
    void getFollowingGames(@Header("Authorization") String auth, @Query("page_size") String pageSize, Callback<GamesPagination> cb);

    /**
     * The signed-in user's played games; a null cursor starts at the first page.
     */
    @GET("/users/me/games/played")
    void getPlayedGames(@Header("Authorization") String auth, @Query("page_size") String pageSize, @Query("cursor") String cursor, Callback<GamesPagination> cb);

    /**
     * Games the signed-in user created, paged the same way.
     */
    @GET("/users/me/games/created")
    void getCreatedGames(@Header("Authorization") String auth, @Query("page_size") String pageSize, @Query("cursor") String cursor, Callback<GamesPagination> cb);

    /**
     * First page of a game's comments; searchComments adds the cursor.
     */
    @GET("/games/{id}/comments")
    void getComments(@Header("Authorization") String auth, @Path("id") long gameId, Callback<CommentsPagination> cb);

    /**
     * Posts a new comment; the reply is raw JSON.
     */
    @POST("/games/{id}/comments")
    void postComment(@Header("Authorization") String auth, @Path("id") long gameId, @Body CommentRequest request, Callback<JsonObject> cb);

    /**
     * Later comment pages: the same path as getComments plus a cursor.
     */
    @GET("/games/{id}/comments")
    void searchComments(@Header("Authorization") String auth, @Path("id") long gameId, @Query("cursor") String cursor, Callback<CommentsPagination> cb);

    /**
     * First page of the conversation with a user; searchConversations pages on from there.
     */
    @GET("/users/{id}/messages")
    void getConversations(@Header("Authorization") String auth, @Path("id") long userId, Callback<ConversationPagination> cb);

    /**
     * Sends one message to the user at this id.
     */
    @POST("/users/{id}/messages")
    void sendMessage(@Header("Authorization") String auth, @Path("id") long userId, @Body Message message, Callback<JsonObject> cb);

    /**
     * Same path as getConversations, plus a cursor.
     */
    @GET("/users/{id}/messages")
    void searchConversations(@Header("Authorization") String auth, @Path("id") long userId, @Query("cursor") String cursor, Callback<ConversationPagination> cb);

    // Base https://www.brainquiz.example/api/v1/

    @GET("/users")
    void getUsers(@Header("Authorization") String auth, @Query("page_size") String pageSize, @Query("blocked") String blocked, Callback<UsersPagination> cb);

    /**
     * Like getUsers, with a cursor for later pages of the same blocked filter.
     */
    @GET("/users")
    void getFilteredUsers(@Header("Authorization") String auth, @Query("page_size") String pageSize, @Query("blocked") String blocked, @Query("cursor") String cursor, Callback<UsersPagination> cb);

    /**
     * One user by id; the variant with app and include goes to a different base.
     */
    @GET("/users/{id}")
    void getUser(@Header("Authorization") String auth, @Path("id") long userId, Callback<User> cb);

    /**
     * The body carries the new blocked state, built with User.createBlocked.
     */
    @POST("/users/{id}/block")
    void setUserBlocked(@Header("Authorization") String auth, @Path("id") long id, @Body User.Blocked blocked, Callback<JsonObject> cb);

    /**
     * The signed-in user, from the token in the header.
     */
    @GET("/users/me")
    void getCurrentUser(@Header("Authorization") String auth, Callback<User> cb);

    /**
     * Another user's personality; getCurrentPersonality covers the signed-in user.
     */
    @GET("/users/{id}/personality")
    void getPersonality(@Header("Authorization") String auth, @Path("id") long userId, Callback<Personality> cb);

    /**
     * The signed-in user's personality.
     */
    @GET("/users/me/personality")
    void getCurrentPersonality(@Header("Authorization") String auth, Callback<Personality> cb);

    /**
     * The reply is parsed into the same IsChallenged type that was sent.
     */
    @POST("/users/{id}/challenge")
    void challengeUser(@Header("Authorization") String auth, @Path("id") long id, @Body IsChallenged isChallenged, Callback<IsChallenged> cb);

    /**
     * First page of the inbox; getFilteredMessages pages on.
     */
    @GET("/conversations")
    void getMessages(@Header("Authorization") String auth, Callback<MessagesPagination> cb);

    /**
     * Later inbox pages by cursor.
     */
    @GET("/conversations")
    void getFilteredMessages(@Header("Authorization") String auth, @Query("cursor") String cursor, Callback<MessagesPagination> cb);

    /**
     * Unread conversation count, e.g. for a badge.
     */
    @GET("/conversations/unread_count")
    void getMessageCount(@Header("Authorization") String auth, Callback<CountModel> cb);

    /**
     * First page of notifications; getFilteredNotifications pages on.
     */
    @GET("/notifications")
    void getNotifications(@Header("Authorization") String auth, Callback<NotificationsPagination> cb);

    /**
     * Synchronous: blocks the calling thread and throws RetrofitError on failure.
     */
    @GET("/notifications/{id}")
    NotificationModel getNotification(@Header("Authorization") String auth, @Path("id") long id);

    /**
     * Later notification pages by cursor.
     */
    @GET("/notifications")
    void getFilteredNotifications(@Header("Authorization") String auth, @Query("cursor") String cursor, Callback<NotificationsPagination> cb);

    /**
     * Unread notification count.
     */
    @GET("/notifications/unread_count")
    void getNotificationCount(@Header("Authorization") String auth, Callback<CountModel> cb);

    /**
     * Fetches the url that uploadPhoto then posts the file to.
     */
    @GET("/photos/upload_url")
    void getPhotoUploadUrl(@Header("Authorization") String auth, Callback<PhotoUploadUrl> cb);

    /**
     * Searches stored photos by text, with a page size.
     */
    @GET("/photos")
    void getPhotos(@Header("Authorization") String auth, @Query("q") String query, @Query("page_size") String pageSize, Callback<PhotosPagination> cb);

    /**
     * Posted to the upload url itself, which serves as the endpoint.
     */
    @Multipart
    @POST("/")
    void uploadPhoto(@Header("Authorization") String auth, @Part("file") TypedFile file, Callback<Photo> cb);

    /**
     * First page of a game's results; getFilteredResults pages on.
     */
    @GET("/games/{id}/results")
    void getResults(@Header("Authorization") String auth, @Path("id") long gameId, Callback<ResultsPagination> cb);

    /**
     * Same path as getResults, plus a cursor.
     */
    @GET("/games/{id}/results")
    void getFilteredResults(@Header("Authorization") String auth, @Path("id") long gameId, @Query("cursor") String cursor, Callback<ResultsPagination> cb);

    // Base https://www.opinia.example/api/v2/

    @GET("/users/{id}")
    void getUser(@Header("Authorization") String auth, @Path("id") long id, @Query("app") String app, @Query("include") String include, Callback<User> cb);

    /**
     * Each map entry becomes one query parameter, alongside the page size and cursor.
     */
    @GET("/users")
    void getUsersPage(@Header("Authorization") String auth, @QueryMap Map<String, String> tags, @Query("page_size") String pageSize, @Query("cursor") String cursor, Callback<UsersPagination> cb);

    /**
     * The name comes first in the signature; Retrofit maps parameters by their annotations, not by
     * their order.
     */
    @GET("/users/search")
    void getUsers(@Query("name") String name, @Header("Authorization") String auth, Callback<UsersPagination> cb);

    /**
     * Like getUsersPage, but without a page size.
     */
    @GET("/users")
    void getUsersFiltered(@Header("Authorization") String auth, @QueryMap Map<String, String> tags, @Query("cursor") String cursor, Callback<UsersPagination> cb);

    /**
     * Looks a user up by Facebook id rather than by the backend's own id.
     */
    @GET("/users/facebook/{fb_id}")
    void getUserDetails(@Header("Authorization") String auth, @Path("fb_id") long fbId, Callback<User> cb);

    // Base https://graph.facebook.com/ (legacy FQL multiquery)

    @GET("/fql")
    void getMutualFriendsFql(@Query("q") String fql, @Query("access_token") String fbToken, Callback<FQLResponse> cb);

    /**
     * Same endpoint as getMutualFriendsFql: the FQL text goes in q and the token in a query
     * parameter, not in a header.
     */
    @GET("/fql")
    void getCommonPagesFql(@Query("q") String fql, @Query("access_token") String fbToken, Callback<FQLResponse> cb);
}
