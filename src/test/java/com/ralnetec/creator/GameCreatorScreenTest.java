/*
 * Drives GameCreatorActivity through Robolectric against the local BackendServer from TestBackend,
 * creating one this-or-that game from image-search results and one rate game from a picked file.
 * setUp starts the server, stores a fresh API token and signs in user 1, so each photo upload can
 * be checked for "token " plus that token. The helpers type, button, openSearch and shareDialog
 * read the shared creator field, so each test assigns it before calling them. After every action
 * that reaches the server, TestBackend.await or idleUntil runs before the store or the request log
 * is asserted on. tearDown puts back the app endpoint, which the second test redirects.
 */
package com.ralnetec.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnetec.R;
import com.ralnetec.TestBackend;
import com.ralnetec.activities.GameCreatorActivity;
import com.ralnetec.activities.MainActivity;
import com.ralnetec.models.User;
import com.ralnetec.standin.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import unnamed.AppPreferences;
import unnamed.ImageSearchDialog;
import unnamed.LoadState;
import unnamed.ShareWithDialogFragment;

/** The game creator with its image search, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameCreatorScreenTest {
    /**
     * Started anew in setUp; its request log, endpoint and url() are what the assertions compare
     * against.
     */
    private BackendServer server;
    /**
     * Assigned by each test; the non-static helpers dereference it.
     */
    private GameCreatorActivity creator;
    /** A new API token each test: the photo requests must send the one stored now. */
    private final String token = "t" + System.nanoTime();

    @Before
    public void setUp() {
        server = TestBackend.start();
        // Stored before any activity is built, so every upload_url request in the test should
        // carry exactly this value.
        AppPreferences.setApiToken(token);
        // Signs in as the store's user 1, parsed from its JSON into the app's User model with
        // Gson.
        AppPreferences.saveUser(new Gson().fromJson(TestBackend.store().user(1), User.class));
    }

    @After
    public void tearDown() {
        // Runs even when a test fails after redirecting the endpoint to "/down/", so the next test
        // starts against the working base.
        System.setProperty("ralnetec.endpoint.app", server.endpoint("app"));
    }

    @Test
    public void aThisOrThatGameWithTwoSearchedPhotosIsCreatedServedAndTweeted() {
        // Opened from the feed's bottom bar.
        MainActivity feed = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.await();
        // Tapping the feed's bottom bar must start the creator; the started intent is captured
        // rather than launched.
        feed.findViewById(R.id.hidding_layout).performClick();
        Intent open = shadowOf(feed).getNextStartedActivity();
        assertEquals(GameCreatorActivity.class.getName(), open.getComponent().getClassName());
        // Built from the captured intent so the creator receives whatever the feed put into it.
        creator = Robolectric.buildActivity(GameCreatorActivity.class, open).setup().get();

        type(R.id.creator_question, "Cats or dogs?");
        type(R.id.creator_this_label, "Cats");
        type(R.id.creator_that_label, "Dogs");

        ImageSearchDialog search = openSearch();
        // Request count before the short phrase; the same count afterwards shows " ab " was
        // rejected without contacting the server.
        int asked = server.requests().size();
        search(search, " ab ");
        assertEquals("Search phrase is too short.", message(search).getText().toString());
        assertEquals(asked, server.requests().size());
        // The store matches "cup" to two photos, yet " Cups " gets the empty-result message, while
        // "Cup" below fills the grid.
        search(search, " Cups ");
        TestBackend.await();
        assertEquals("No images found.", message(search).getText().toString());
        GridView grid = search(search, "Cup");
        TestBackend.await();
        assertEquals(View.GONE, message(search).getVisibility());
        assertEquals(TestBackend.store().searchPhotos("cup").size(), grid.getCount());
        // Pins the store's count for "cup" at 2, so the second search both matches the server and
        // has a known size.
        assertEquals(2, grid.getCount());
        // Picking a result uploads it: one upload appears in the store and the upload_url request
        // carries the token.
        pick(search, grid, 0);
        // The load state reaches ANSWER_THIS_LOADED only after the upload finishes, so plain await
        // is not used here.
        TestBackend.idleUntil(() -> GameCreatorActivity.getLoadState(creator) == LoadState.ANSWER_THIS_LOADED);
        assertEquals(1, TestBackend.store().uploads.size());
        assertEquals("token " + token, server.lastRequest("GET", "photos/upload_url").header("Authorization"));
        // With only the "this" photo set, Create stays disabled; the second photo below enables
        // it.
        assertFalse(button(R.id.creator_create_button).isEnabled());

        search = openSearch();
        grid = search(search, "dogs");
        TestBackend.await();
        pick(search, grid, 0);
        // The enabled state is the signal that the "that" photo finished loading.
        TestBackend.idleUntil(() -> button(R.id.creator_create_button).isEnabled());

        button(R.id.creator_create_button).performClick();
        TestBackend.await();
        // The newest game heads page 1 of the feed; the creator is expected to fetch it by id
        // after posting.
        JsonObject game = TestBackend.store().gameList("feed", 1, null, null).get(0);
        long id = game.get("id").getAsLong();
        assertNotNull(server.lastRequest("GET", "games/" + id));
        JsonObject tot = game.getAsJsonObject("tot");
        assertEquals("Cats or dogs?", tot.get("question").getAsString());
        assertEquals("Cats", tot.getAsJsonObject("this").get("title").getAsString());
        assertEquals("Dogs", tot.getAsJsonObject("that").get("title").getAsString());
        // Both answers point to images served from the server's /img/ path, so the picked photos
        // were uploaded rather than linked.
        assertTrue(url(tot.getAsJsonObject("this")).startsWith(server.url() + "/img/"));
        assertTrue(url(tot.getAsJsonObject("that")).startsWith(server.url() + "/img/"));

        // The share options appear once the game exists; Twitter sharing records the share in the
        // store before the browser intent starts.
        ShareWithDialogFragment share = shareDialog();
        share.getView().findViewById(R.id.shareTwitterButton).performClick();
        TestBackend.await();
        assertTrue(TestBackend.store().shared.contains(id));
        Intent tweet = shadowOf(creator).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        // The tweet URL carries the question percent-encoded: the spaces become %20 and "?"
        // becomes %3F, giving "Cats%20or%20dogs%3F".
        assertTrue(tweet.getDataString(), tweet.getDataString().contains("text=Cats%20or%20dogs%3F&url="));
    }

    @Test
    public void aRateGameWithAPhotoFromAFileIsCreatedAfterAFailedPost() throws Exception {
        // Built without an intent, so the creator opens directly rather than from the feed.
        creator = Robolectric.buildActivity(GameCreatorActivity.class).setup().get();
        ((TextView) creator.findViewById(R.id.creator_type_rate)).performClick();
        type(R.id.creator_question, "How good is this coffee?");
        type(R.id.creator_this_label, "Bad");
        type(R.id.creator_that_label, "Great");

        button(R.id.creator_file_button).performClick();
        // The file button asks for content with ACTION_GET_CONTENT; the test answers that request
        // itself below.
        Intent pick = shadowOf(creator).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = new File(creator.getCacheDir(), "picked.png");
        // Copies an image served by the server into the cache directory, so the returned Uri names
        // a real readable file.
        try (InputStream in = new URL(server.url() + "/img/cats.png").openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Delivering RESULT_OK with the file Uri starts the upload; Create enables once it
        // completes.
        shadowOf(creator).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestBackend.idleUntil(() -> button(R.id.creator_create_button).isEnabled());
        assertEquals("token " + token, server.lastRequest("GET", "photos/upload_url").header("Authorization"));
        assertEquals(View.VISIBLE, creator.findViewById(R.id.creator_rate_photo).getVisibility());
        assertEquals(View.GONE, creator.findViewById(R.id.creator_that_photo).getVisibility());

        // The games base answers 404: the creator stays, open to another try, with its message.
        int games = TestBackend.store().games.size();
        // Redirects the app endpoint so the game post fails; the counts taken before and after
        // show nothing was stored.
        System.setProperty("ralnetec.endpoint.app", server.url() + "/down/");
        button(R.id.creator_create_button).performClick();
        TestBackend.await();
        assertEquals("The game could not be created.", ShadowToast.getTextOfLatestToast());
        // The touch blocker is hidden again and the activity stays open, so Create can be pressed
        // once more.
        assertEquals(View.GONE, creator.findViewById(R.id.creator_touch_blocker).getVisibility());
        assertFalse(creator.isFinishing());
        assertEquals(games, TestBackend.store().games.size());

        // With the endpoint restored, the same button press now posts the game.
        System.setProperty("ralnetec.endpoint.app", server.endpoint("app"));
        button(R.id.creator_create_button).performClick();
        TestBackend.await();
        JsonObject rate = TestBackend.store().gameList("feed", 1, null, null).get(0).getAsJsonObject("rate");
        assertEquals("How good is this coffee?", rate.get("question").getAsString());
        assertEquals("Bad", rate.get("title_a").getAsString());
        assertEquals("Great", rate.get("title_b").getAsString());
        // The store records the uploaded photo's size; the test expects a width of 8 for the
        // copied image.
        assertEquals(8, rate.getAsJsonObject("photo").getAsJsonObject("size").get("width").getAsInt());

        // Closing the share options closes the creator.
        shareDialog().dismiss();
        // Idling the main looper lets the dismissal reach the creator, which then finishes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(creator.isFinishing());
    }

    /**
     * Sets the text directly, with no key events, so no editor action fires.
     */
    private void type(int id, String text) {
        ((EditText) creator.findViewById(id)).setText(text);
    }

    /**
     * Returns a TextView because callers only click the view or read isEnabled.
     */
    private TextView button(int id) {
        return (TextView) creator.findViewById(id);
    }

    /**
     * Waits for the "image_search" fragment to be in the fragment manager before reading it, since
     * showing it is not immediate.
     */
    private ImageSearchDialog openSearch() {
        button(R.id.creator_search_button).performClick();
        TestBackend.idleUntil(() -> creator.getSupportFragmentManager().findFragmentByTag("image_search") != null);
        return (ImageSearchDialog) creator.getSupportFragmentManager().findFragmentByTag("image_search");
    }

    /**
     * The IME_ACTION_SEARCH editor action runs the dialog's search as the keyboard's search key
     * would; callers await before reading the returned grid.
     */
    private static GridView search(ImageSearchDialog dialog, String phrase) {
        EditText input = (EditText) dialog.getView().findViewById(R.id.search_editText);
        input.setText(phrase);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return (GridView) dialog.getView().findViewById(R.id.imagesGrid);
    }

    private static TextView message(ImageSearchDialog dialog) {
        return (TextView) dialog.getView().findViewById(R.id.imagesSearch_message);
    }

    private static void pick(ImageSearchDialog dialog, GridView grid, int position) {
        // Builds a fresh item view from the adapter instead of a laid-out child, passing the
        // position as both position and id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private ShareWithDialogFragment shareDialog() {
        // The share dialog shows only after the game is created, so this waits for the
        // "share_options" tag.
        TestBackend.idleUntil(() -> creator.getSupportFragmentManager().findFragmentByTag("share_options") != null);
        return (ShareWithDialogFragment) creator.getSupportFragmentManager().findFragmentByTag("share_options");
    }

    private static String url(JsonObject answer) {
        // Reads an answer's photo.url from the game JSON.
        return answer.getAsJsonObject("photo").get("url").getAsString();
    }
}
