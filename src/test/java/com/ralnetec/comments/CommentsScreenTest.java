/*
 * Robolectric tests for a game's comments screen, signed in as Ann Lee (id 1) against the local
 * test backend. Each test opens game 10 at position 3 through open(), waits for backend work with
 * TestBackend.await, acts on views, and then checks both the screen and the backend store.
 * posted() reads back only the comments that user 1 sent in this test, so the seeded ones never
 * count. Other tests cover an empty input, a failed send and its retry, and the header actions:
 * answering, liking, opening results or the author, the result sent back, and sharing.
 */
package com.ralnetec.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnetec.R;
import com.ralnetec.TestBackend;
import com.ralnetec.activities.CommentsActivity;
import com.ralnetec.activities.ComparisonActivity;
import com.ralnetec.activities.GameResultsActivity;
import com.ralnetec.activities.ShareFacebookActivity;
import com.ralnetec.models.GameModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityIntents;

/** The comments screen of a game against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentsScreenTest {

    /**
     * The seeded comment rows as rows() renders them, author and body joined by "|", in list
     * order.
     */
    private static final List<String> SEEDED = List.of("Cara Diaz|Dogs, obviously.", "Bob Stone|Cats rule.");

    @Before
    public void setUp() {
        GameScreens.signIn();
    }

    @Test
    public void twoCommentsSentByButtonAndKeyboardAreListedFromTheStandIn() {
        CommentsActivity screen = open(10);
        assertEquals("Cats or dogs?", text(screen, R.id.question_text_view));
        assertEquals(SEEDED, GameScreens.rows(screen, R.id.comments_list_view));

        EditText input = (EditText) screen.findViewById(R.id.comment_edit_text);
        input.setText("Dogs for me");
        screen.findViewById(R.id.comments_send_button).performClick();
        // Awaited after each send, so the keyboard send starts only after the button send has
        // finished.
        TestBackend.await();
        input.setText("Cats are quieter");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestBackend.await();

        // A successful send clears the input.
        assertEquals("", input.getText().toString());
        assertEquals(List.of("Dogs for me", "Cats are quieter"), posted(10));
        // Two seeded comments plus two sent ones give a count of 4.
        assertEquals("4", text(screen, R.id.comments_count));

        List<String> listed = new ArrayList<>(SEEDED);
        listed.add("Ann Lee|Dogs for me");
        listed.add("Ann Lee|Cats are quieter");
        // A freshly opened screen reloads from the backend, so both new comments must follow the
        // seeded ones with Ann Lee as author.
        assertEquals(listed, GameScreens.rows(open(10), R.id.comments_list_view));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        CommentsActivity screen = open(10);
        screen.findViewById(R.id.comments_send_button).performClick();
        ((EditText) screen.findViewById(R.id.comment_edit_text)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Both the button and the keyboard action are tried on an empty input; idling the main
        // looper is enough to let the toast appear, as no backend call should start.
        shadowOf(Looper.getMainLooper()).idle();

        // No POST for this game's comments may have reached the backend at all.
        assertNull(TestBackend.server().lastRequest("POST", "/games/10/comments"));
        assertEquals("Enter comment", ShadowToast.getTextOfLatestToast());
        assertEquals(SEEDED, GameScreens.rows(screen, R.id.comments_list_view));
    }

    @Test
    public void aFailedCommentShowsItsRetryWhichSendsItAgain() {
        CommentsActivity screen = open(10);
        // Keeps the app endpoint property so the finally block can restore it even if the send
        // throws.
        String app = System.getProperty("ralnetec.endpoint.app");
        // Points the app endpoint at an offline path on the same server, so the send fails.
        System.setProperty("ralnetec.endpoint.app", TestBackend.server().url() + "/offline/");
        try {
            ((EditText) screen.findViewById(R.id.comment_edit_text)).setText("Anyone?");
            screen.findViewById(R.id.comments_send_button).performClick();
            TestBackend.await();
        } finally {
            System.setProperty("ralnetec.endpoint.app", app);
        }
        // The failed send stored nothing, and the count stays at the seeded 2.
        assertEquals(List.of(), posted(10));
        assertEquals("2", text(screen, R.id.comments_count));
        // The failed comment is the last row and shows a retry icon.
        View retry = lastRow(screen).findViewById(R.id.error_image_view_right);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // Retry runs after the endpoint is restored, so this time it reaches the backend, hides
        // the icon and raises the count to 3.
        retry.performClick();
        TestBackend.await();

        assertEquals(List.of("Anyone?"), posted(10));
        assertEquals(View.GONE, lastRow(screen).findViewById(R.id.error_image_view_right).getVisibility());
        assertEquals("3", text(screen, R.id.comments_count));
    }

    @Test
    public void theHeaderAnswersLikesAndOpensResultsAndTheAuthorAndBackReturnsTheGame() {
        CommentsActivity screen = open(10);

        screen.findViewById(R.id.answerThis).performClick();
        TestBackend.await();
        // Answering "this" records the answer for user 1 under game 10.
        assertEquals("this", TestBackend.store().answers(10).get(1L));
        // After the answer, the split is shown as whole percentages: 75 and 25.
        assertEquals("75%", text(screen, R.id.percent_this_text_view));
        assertEquals("25%", text(screen, R.id.percent_that_text_view));

        screen.findViewById(R.id.thumb_ups).performClick();
        TestBackend.await();
        // The like is stored once for game 10, and the shown count rises to 3.
        assertEquals(Integer.valueOf(1), TestBackend.store().votes.get(10L));
        assertEquals("3", text(screen, R.id.thumb_ups_count));

        screen.findViewById(R.id.question_text_view).performClick();
        // The results screen is started for a result, while the author's profile below is started
        // without one.
        Intent results = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(GameResultsActivity.class.getName(), results.getComponent().getClassName());
        screen.findViewById(R.id.profile_author_icon).performClick();
        Intent author = shadowOf(screen).getNextStartedActivity();
        assertEquals(ComparisonActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("Bob Stone", new Gson().fromJson(
                author.getStringExtra("User ID for Comparision screen"), JsonObject.class).get("display_name").getAsString());

        screen.onBackPressed();
        // Back sets result code 12, with the original position 3 and the updated game, whose like
        // count includes the click.
        assertEquals(12, shadowOf(screen).getResultCode());
        Intent back = shadowOf(screen).getResultIntent();
        assertEquals(3, back.getIntExtra("key_game_position", -1));
        GameModel game = new Gson().fromJson(back.getStringExtra("key_game"), GameModel.class);
        assertEquals(3, game.thumb_ups_count);
    }

    @Test
    public void theShareChooserOpensTheFacebookScreenOrReportsATweet() {
        CommentsActivity screen = open(10);

        chooser(screen).findViewById(R.id.shareFacebookButton).performClick();
        Intent facebook = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ShareFacebookActivity.class.getName(), facebook.getComponent().getClassName());
        // The position given when opening is forwarded to the Facebook screen.
        assertEquals(3, facebook.getIntExtra("key_game_position", -1));

        chooser(screen).findViewById(R.id.shareTwitterButton).performClick();
        // Tweeting first reports the share to the backend, which raises the shown shares count to
        // 2, then opens a twitter.com intent with the question URL-encoded as its text.
        TestBackend.await();
        assertTrue(TestBackend.store().shared.contains(10L));
        assertEquals("2", text(screen, R.id.shares_count));
        Intent tweet = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        assertTrue(tweet.getDataString(), tweet.getDataString().startsWith("https://twitter.com/intent/tweet?text=Cats%20or%20dogs%3F"));
    }

    /**
     * Clicks shares and idles the main looper so the dialog fragment is attached. It then finds
     * the dialog by tag in the comments fragment's child manager and returns the root view of its
     * window, so the share buttons can be clicked; a wrong fragment id or tag gives null and a
     * NullPointerException.
     */
    private static View chooser(CommentsActivity screen) {
        screen.findViewById(R.id.shares).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment comments = screen.getSupportFragmentManager().findFragmentById(R.id.fragment);
        DialogFragment dialog = (DialogFragment) comments.getChildFragmentManager().findFragmentByTag("SHARE_CHOOSER");
        return dialog.getDialog().getWindow().getDecorView();
    }

    /**
     * Builds the intent for position 3 and the game as the backend serves it, runs the activity
     * through setup(), then awaits the first loads so rows and counts are ready.
     */
    private static CommentsActivity open(long gameId) {
        Intent intent = ActivityIntents.commentsPositionIntent(RuntimeEnvironment.getApplication(), 3, GameScreens.game(gameId));
        CommentsActivity screen = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        TestBackend.await();
        return screen;
    }

    /**
     * Expects at least one row; on an empty list get(-1) throws.
     */
    private static View lastRow(Activity screen) {
        List<View> rows = GameScreens.rowViews(screen, R.id.comments_list_view);
        return rows.get(rows.size() - 1);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of the comments the stand-in got for the game since the seed. */
    private static List<String> posted(long gameId) {
        List<String> out = new ArrayList<>();
        for (JsonObject c : TestBackend.store().comments) {
            // Only comments on the given game, by author 1, with an id above 2 are kept, so the
            // seeded comments on the game are left out.
            if (c.get("game").getAsLong() == gameId && c.get("id").getAsLong() > 2 && c.get("author").getAsLong() == 1) {
                out.add(c.get("body").getAsString());
            }
        }
        return out;
    }
}
