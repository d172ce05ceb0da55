/*
 * Robolectric tests for the Facebook share screen, with a cached Facebook token that holds
 * publish_actions. setUp swaps the SDK's executor for one that only queues tasks in sdkTasks, so
 * the feed request is never sent. awaitFeedRequest idles until a queued task belongs to a
 * RequestAsyncTask, then pulls its first Request out by reflection. The test calls that request's
 * callback with a Response built by reflection, either a success or an error, and checks the
 * backend report, the toast and the activity result. tearDown restores the executor and clears the
 * token.
 */
package com.ralnetec.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.RequestBatch;
import com.facebook.Response;
import com.facebook.Settings;
import com.facebook.SharedPreferencesTokenCachingStrategy;
import com.facebook.TokenCachingStrategy;
import com.facebook.model.GraphObject;
import com.google.gson.Gson;
import com.ralnetec.FacebookTestToken;
import com.ralnetec.R;
import com.ralnetec.TestBackend;
import com.ralnetec.ViewTexts;
import com.ralnetec.activities.ShareFacebookActivity;
import com.ralnetec.models.GameModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import unnamed.ActivityIntents;

/**
 * The Facebook share screen: the app goes up to the SDK's feed request (held back here, it can't
 * reach Facebook), then the test answers it the way the SDK would and the app reports the share.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFacebookScreenTest {

    /**
     * Tasks handed to the SDK's executor; they are collected here and never run.
     */
    private final List<Runnable> sdkTasks = new ArrayList<>();
    /**
     * The SDK's executor from before the test, restored in tearDown so later tests send requests
     * as usual.
     */
    private Executor sdkExecutor;

    @Before
    public void setUp() {
        GameScreens.signIn();
        // Facebook's part in the login: a cached token that may publish.
        FacebookTestToken.reset();
        FacebookTestToken.seed(RuntimeEnvironment.getApplication(), "fb-token");
        SharedPreferencesTokenCachingStrategy cache = new SharedPreferencesTokenCachingStrategy(RuntimeEnvironment.getApplication());
        Bundle token = cache.load();
        // Adds publish permission to the cached token, so the screen can post without asking for
        // it.
        TokenCachingStrategy.putPermissions(token, List.of("public_profile", "publish_actions"));
        cache.save(token);
        sdkExecutor = Settings.getExecutor();
        // From here on, each task given to the SDK is only added to the list.
        Settings.setExecutor(sdkTasks::add);
    }

    @After
    public void tearDown() {
        Settings.setExecutor(sdkExecutor);
        FacebookTestToken.reset();
    }

    @Test
    public void theShareReachesTheSdkAndOnItsAnswerTheBackendAndReturnsTheGame() {
        // Opens at position 4 with the tutorial flag set, so the tutorial title is shown.
        Intent intent = ActivityIntents.shareFacebookWithTutorialIntent(RuntimeEnvironment.getApplication(), 4, GameScreens.game(10), true);
        ShareFacebookActivity screen = Robolectric.buildActivity(ShareFacebookActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tutorial_share_title).getVisibility());
        EditText text = (EditText) screen.findViewById(R.id.share_edit_text);
        // The prefilled text is the question, a fixed prompt and the game's link.
        assertEquals("Cats or dogs? Click link below and vote:\nhttps://www.gameshare.example/game/10", text.getText().toString());
        text.setText("Vote on this!");

        screen.findViewById(R.id.share_button).performClick();
        Request post = awaitFeedRequest();

        assertEquals("me/feed", post.getGraphPath());
        assertEquals(HttpMethod.POST, post.getHttpMethod());
        assertEquals("Vote on this!", post.getParameters().getString("message"));
        assertEquals("https://www.gameshare.example/game/10", post.getParameters().getString("link"));
        // Nothing is reported to the backend before the SDK answers.
        assertTrue(TestBackend.store().shared.isEmpty());

        // Completing the request as a success makes the app report the share, show a toast and
        // finish with code 12.
        post.getCallback().onCompleted(response(post, null));
        TestBackend.await();

        assertTrue(TestBackend.store().shared.contains(10L));
        assertEquals("Successful shared.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(12, shadowOf(screen).getResultCode());
        Intent back = shadowOf(screen).getResultIntent();
        assertEquals(4, back.getIntExtra("key_game_position", -1));
        GameModel game = new Gson().fromJson(back.getStringExtra("key_game"), GameModel.class);
        assertTrue(game.is_shared);
        // The returned game is marked shared and its shares count is 2.
        assertEquals(2, game.shares_count);
    }

    @Test
    public void aRefusedPostIsNotReported() {
        Intent intent = ActivityIntents.shareFacebookPositionIntent(RuntimeEnvironment.getApplication(), 0, GameScreens.game(10));
        ShareFacebookActivity screen = Robolectric.buildActivity(ShareFacebookActivity.class, intent).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.tutorial_share_title).getVisibility());
        screen.findViewById(R.id.share_button).performClick();
        Request post = awaitFeedRequest();
        // Answers with error 506, an OAuthException; the app then shows a toast, sends no share
        // request and stays open.
        post.getCallback().onCompleted(response(post, new FacebookRequestError(506, "OAuthException", "Duplicate status message")));
        // Only the main looper is idled, as no backend call is expected.
        ShadowLooper.idleMainLooper();

        assertEquals("To many shares", ShadowToast.getTextOfLatestToast());
        assertNull(TestBackend.server().lastRequest("POST", "/games/10/share"));
        assertTrue(TestBackend.store().shared.isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void onlyThePhotosOfTheGamesKindTakeRoom() {
        // Game 14 gives rate true and game 10 false: the rate image takes height only for 14, and
        // image_this only for 10.
        for (long id : new long[] {10, 14}) {
            Intent intent = ActivityIntents.shareFacebookPositionIntent(RuntimeEnvironment.getApplication(), 0, GameScreens.game(id));
            ShareFacebookActivity screen = Robolectric.buildActivity(ShareFacebookActivity.class, intent).setup().get();
            ViewTexts.layOut(screen);
            boolean rate = id == 14;
            assertEquals(rate, screen.findViewById(R.id.rate_image_view).getHeight() > 0);
            assertEquals(!rate, screen.findViewById(R.id.image_this).getHeight() > 0);
        }
    }

    /** Waits for the session to open and the feed request to go to the SDK's executor. */
    private Request awaitFeedRequest() {
        // A one-element array lets the lambda store the request it finds.
        Request[] found = new Request[1];
        TestBackend.idleUntil(() -> (found[0] = feedRequest()) != null);
        return found[0];
    }

    private Request feedRequest() {
        for (Runnable task : sdkTasks) {
            RequestAsyncTask async = outer(task);
            if (async != null) {
                try {
                    // getRequests is looked up as a declared method and made accessible; only the
                    // first request of the batch, the feed post, is returned.
                    Method requests = RequestAsyncTask.class.getDeclaredMethod("getRequests");
                    requests.setAccessible(true);
                    return ((RequestBatch) requests.invoke(async)).get(0);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // Null until some queued task belongs to a RequestAsyncTask.
        return null;
    }

    /** The RequestAsyncTask whose work the executor was handed (the AsyncTask's future holds it). */
    private static RequestAsyncTask outer(Runnable task) {
        // Walks the runnable's class chain and reads each field typed as RequestAsyncTask or named
        // "this$…", returning the first whose value is one; fields that can't be read are skipped.
        for (Class<?> c = task.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (RequestAsyncTask.class.isAssignableFrom(f.getType()) || f.getName().startsWith("this$")) {
                    try {
                        f.setAccessible(true);
                        Object value = f.get(task);
                        if (value instanceof RequestAsyncTask) {
                            return (RequestAsyncTask) value;
                        }
                    } catch (ReflectiveOperationException | RuntimeException e) {
                        // not this field
                    }
                }
            }
        }
        return null;
    }

    /** The SDK's answer to the request: the posted id, or the error. */
    private static Response response(Request request, FacebookRequestError error) {
        try {
            if (error != null) {
                // Error case: the response is built from the request and the error alone, with no
                // connection.
                Constructor<Response> c = Response.class.getDeclaredConstructor(Request.class, HttpURLConnection.class, FacebookRequestError.class);
                c.setAccessible(true);
                return c.newInstance(request, null, error);
            }
            Constructor<Response> c = Response.class.getDeclaredConstructor(Request.class, HttpURLConnection.class,
                    String.class, GraphObject.class, boolean.class);
            c.setAccessible(true);
            // Success case: a graph object holding the posted id, which is also passed as raw
            // JSON.
            GraphObject posted = GraphObject.Factory.create();
            posted.setProperty("id", "1_2");
            return c.newInstance(request, null, "{\"id\":\"1_2\"}", posted, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
