/*
 * Robolectric tests for a game's results screen, signed in as Ann Lee against the local test
 * backend. One test answers on the comments screen, opens results through the very intent that
 * screen started, and checks the list and the game handed back with its position. Another seeds 21
 * extra voters to check that a second page is fetched and appended below the first. The last opens
 * results with no position extra and checks that the list still loads.
 */
package com.ralnetec.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnetec.R;
import com.ralnetec.TestBackend;
import com.ralnetec.activities.CommentsActivity;
import com.ralnetec.activities.GameResultsActivity;
import com.ralnetec.models.GameModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.ActivityIntents;

/** The results screen of a game (who answered what) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameResultsScreenTest {

    @Before
    public void setUp() {
        GameScreens.signIn();
    }

    @Test
    public void answeredFromCommentsTheResultsListWhoAnsweredWhatAndBackReturnsTheGame() {
        // Position 2 travels through the comments screen to results and must come back in the
        // result intent.
        Intent open = ActivityIntents.commentsPositionIntent(RuntimeEnvironment.getApplication(), 2, GameScreens.game(10));
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, open).setup().get();
        TestBackend.await();
        comments.findViewById(R.id.answerThis).performClick();
        TestBackend.await();
        comments.findViewById(R.id.question_text_view).performClick();
        // Uses the exact intent the comments screen started, so results opens just as it does from
        // comments.
        Intent intent = shadowOf(comments).getNextStartedActivityForResult().intent;

        GameResultsActivity results = Robolectric.buildActivity(GameResultsActivity.class, intent).setup().get();
        TestBackend.await();

        assertNotNull(TestBackend.server().lastRequest("GET", "/games/10"));
        assertEquals("Cats or dogs?", ((TextView) results.findViewById(R.id.question_text_view)).getText().toString());
        // Each row's texts are joined by "|", and Ann Lee's new answer appears as the last row.
        assertEquals(List.of("Bob Stone|Cara Diaz", "Dan Wu", "Ann Lee"), GameScreens.rows(results, R.id.comments_list_view));

        results.onBackPressed();
        assertEquals(12, shadowOf(results).getResultCode());
        Intent back = shadowOf(results).getResultIntent();
        assertEquals(2, back.getIntExtra("key_game_position", -1));
        // The game returned on back carries Ann Lee's answer "this" in tot.response.
        assertEquals("this", new Gson().fromJson(back.getStringExtra("key_game"), GameModel.class).tot.response);
    }

    @Test
    public void theNextPageOfAnswersGoesBelowTheFirst() {
        // User 5 serves as a template; each copy is parsed again from its JSON string, so the 21
        // voters are separate objects.
        JsonObject someone = TestBackend.store().users.get(5L);
        // Ids 100 through 120 give 21 voters, all answering "that".
        for (long id = 100; id < 121; id++) {
            JsonObject user = new Gson().fromJson(someone.toString(), JsonObject.class);
            user.addProperty("id", id);
            user.addProperty("display_name", "Voter " + id);
            TestBackend.store().users.put(id, user);
            TestBackend.store().answers(10).put(id, "that");
        }
        Intent intent = ActivityIntents.gameResultsPositionIntent(RuntimeEnvironment.getApplication(), 0, GameScreens.game(10));
        GameResultsActivity results = Robolectric.buildActivity(GameResultsActivity.class, intent).setup().get();
        TestBackend.await();

        // 20 a page: the first page is shown, which asks for the next one.
        List<String> rows = GameScreens.rows(results, R.id.comments_list_view);
        // A second await lets the next-page request, made while the first page was shown, finish
        // before the rows are read again.
        TestBackend.await();
        rows = GameScreens.rows(results, R.id.comments_list_view);

        // 22 rows: Bob Stone and Cara Diaz first, and voters 119 and 120 at indexes 20 and 21,
        // after the first page.
        assertEquals(22, rows.size());
        assertEquals("Bob Stone|Cara Diaz", rows.get(0));
        assertEquals("Voter 119", rows.get(20));
        assertEquals("Voter 120", rows.get(21));
    }

    @Test
    public void openedFromANotificationWithoutPositionTheResultsStillLoad() {
        GameModel game = GameScreens.game(11);
        // Built by hand with only the game extra, so the screen has to load without a position.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameResultsActivity.class);
        intent.putExtra("key_game", new Gson().toJson(game));

        GameResultsActivity results = Robolectric.buildActivity(GameResultsActivity.class, intent).setup().get();
        TestBackend.await();

        assertEquals(List.of("Ann Lee", "Bob Stone"), GameScreens.rows(results, R.id.comments_list_view));
    }
}
