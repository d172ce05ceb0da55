/*
 * Drives the vote feed in MainActivity with Robolectric against a local backend whose store each
 * test shapes and inspects. setUp starts the server, saves its user as the signed-in user, and
 * clears the played count and both proposal flags in AppPreferences; open then builds the
 * activity, waits for the backend, idles the main looper, and finds the feed fragment and its
 * ListView. The helpers scroll a row into view, click inside it, drag the pull-to-refresh view
 * with synthetic touches, and add games to the store. Each test performs one user action, then
 * checks both what the store recorded and what the rows show.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnetec.R;
import com.ralnetec.TestBackend;
import com.ralnetec.activities.MainActivity;
import com.ralnetec.activities.PersonalityTestActivity;
import com.ralnetec.activities.ShareFacebookActivity;
import com.ralnetec.models.Game;
import com.ralnetec.models.GameModel;
import com.ralnetec.models.User;
import com.ralnetec.standin.BackendServer;
import com.ralnetec.standin.Store;
import com.ralnetec.views.GameRow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The vote feed (BaseGameListFragment in MainActivity) against the stand-in backend. Seed feed,
 * newest first: 14 rate "Is this a good party?", 13 "Mountains or beach?", 12 "Coffee or tea?",
 * 11 rate "Would you swim here?" (answered by me), 10 "Cats or dogs?".
 */
@RunWith(RobolectricTestRunner.class)
public class VoteFeedTest {

    /**
     * Taken from TestBackend.start; tests ask it for the last request of a route and for how many
     * requests it has served.
     */
    private BackendServer server;
    /**
     * Tests edit the store directly to shape the next responses and read it to see what requests
     * changed.
     */
    private Store store;
    private MainActivity activity;
    /**
     * Set by open and null before it is called; every helper that reads the adapter needs open to
     * have run first.
     */
    private BaseGameListFragment feed;
    private ListView list;

    @Before
    public void setUp() {
        // The server starts before the activity, so the requests made while the activity is
        // created find it.
        server = TestBackend.start();
        store = server.store();
        // Signed in as the stand-in's user.
        AppPreferences.saveUser(new Gson().fromJson(store.user(store.me), User.class));
        // A zero played count and both proposal flags unset keep the proposals from appearing;
        // only the proposal test changes the count.
        AppPreferences.setPlayedGameCount(0L);
        AppPreferences.setShareProposal(false);
        AppPreferences.setCreateGameProposal(false);
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every action that reaches the server is followed by await and then settle, so replies
        // arrive before the looper delivers them to the UI.
        TestBackend.await();
        settle();
        // Keeps the last BaseGameListFragment found, and feed stays null if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseGameListFragment) {
                feed = (BaseGameListFragment) f;
            }
        }
        list = (ListView) activity.findViewById(R.id.vote_list_view);
    }

    /** Runs layout passes and animations. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Scrolls the row of the game at this adapter position on screen and returns it. */
    private GameRow row(int position) {
        // setSelection scrolls the position into view, and settle lays out the rows it brings in.
        list.setSelection(position);
        settle();
        // Children are indexed from the first visible row; for example, position 12 with row 9
        // first on screen is child 3.
        return (GameRow) list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private int positionOf(String question) {
        // Scans adapter items in order and returns the first position whose question matches, or
        // -1 when there is none, which the hide test checks.
        for (int i = 0; i < feed.adapter.getCount(); i++) {
            if (question.equals(Game.getGameObject((GameModel) feed.adapter.getItem(i)).getQuestion())) {
                return i;
            }
        }
        return -1;
    }

    private GameRow row(String question) {
        int position = positionOf(question);
        // Fails with the question as the message instead of scrolling to a negative position.
        assertTrue(question, position >= 0);
        return row(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void click(View row, int id) {
        row.findViewById(id).performClick();
        TestBackend.await();
        settle();
    }

    /** Drags the list down from its top, as a finger does, and waits for what that loads. */
    private void pull() {
        drag();
        TestBackend.await();
        settle();
    }

    private void drag() {
        // Touches go to the refresh layout rather than the list, because that layout decides
        // whether a drag becomes a refresh.
        View pull = activity.findViewById(R.id.pull_to_refresh);
        // All events share the down time t, and each event time grows with y, giving the drag an
        // even speed.
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Moves 40 times, 20 pixels each, from y 20 to 800, far enough down to start a refresh.
        for (int y = 20; y <= 800; y += 20) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 800, 0));
        // With no frames drawn, the spinner's animation would never end unless it is run to its
        // end here.
        endViewAnimations(pull);
    }

    /** Runs the view animations (the spinner's) to their end, as drawing frames would. */
    private static void endViewAnimations(View view) {
        Animation animation = view.getAnimation();
        if (animation != null) {
            Transformation frame = new Transformation();
            // The first call starts the animation at now, and the second, 10 seconds later, lands
            // past the end of any shorter animation.
            long now = AnimationUtils.currentAnimationTimeMillis();
            animation.getTransformation(now, frame);
            animation.getTransformation(now + 10000, frame);
            try {
                // What ViewGroup.finishAnimatingView does once a frame has drawn the animation's end.
                Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(view);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            // Clears the finished animation so a later pass does not run it again.
            view.clearAnimation();
        }
        // Recurses into children, since the spinner is a view inside the layout, not the layout
        // itself.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endViewAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Adds tot games to the stand-in; they come first in the feed. */
    private void addGames(int n) {
        // Each game gets the question "Extra i?" and two answers, A and B, using store photos 1
        // and 2; adding 20 makes 25 games with the 5 seed ones.
        for (int i = 0; i < n; i++) {
            JsonObject post = new JsonObject(), tot = new JsonObject();
            tot.addProperty("question", "Extra " + i + "?");
            JsonObject a = new JsonObject(), b = new JsonObject();
            a.addProperty("title", "A");
            a.add("photo", store.photo(1));
            b.addProperty("title", "B");
            b.add("photo", store.photo(2));
            tot.add("this", a);
            tot.add("that", b);
            post.addProperty("type", "tot");
            post.add("tot", tot);
            store.createGame(post);
        }
    }

    // ---- the jobs

    @Test
    public void browsesTheFeedByCategory() {
        open();
        // The 5 seed games fit on the first page, with the newest first.
        assertEquals(5, feed.adapter.getCount());
        assertEquals("Is this a good party?", text(row(0), R.id.question_text_view));

        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        // The test expects 31 entries in the categories submenu.
        assertEquals(31, menu.findItem(R.id.action_categories).getSubMenu().size());
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.menuitem_games_music));
        TestBackend.await();
        settle();

        // The category goes to the server as a query parameter, and only the party game has that
        // category.
        assertEquals("music", server.lastRequest("GET", "/games").params().get("category"));
        assertEquals(1, feed.adapter.getCount());
        assertEquals("Is this a good party?", text(row(0), R.id.question_text_view));
        assertEquals("Music", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void loadsTheNextPageOnScroll() {
        addGames(20);
        open();
        // Of the 25 games, the first page holds 13.
        assertEquals(13, feed.adapter.getCount());

        // Bringing the last loaded row, position 12, on screen makes the adapter ask for the next
        // page.
        row(12);
        TestBackend.await();
        settle();

        assertEquals(25, feed.adapter.getCount());
        // The cursor sent matches the 13 rows already held.
        assertEquals("13", server.lastRequest("GET", "/games").params().get("cursor"));
        // The oldest seed game now ends the list at position 24, so the second page held the
        // remaining 12.
        assertEquals("Cats or dogs?", text(row(24), R.id.question_text_view));
    }

    @Test
    public void pullToRefreshLoadsTheNextPage() {
        addGames(20);
        open();
        assertEquals(13, feed.adapter.getCount());

        // On a feed that is not complete, the pull loads the next page instead of reloading the
        // first.
        pull();

        assertEquals(25, feed.adapter.getCount());
    }

    @Test
    public void retriesAfterAnError() {
        // An empty game object under id 99 makes the feed request fail, and removing it later lets
        // the retry succeed.
        store.games.put(99L, new JsonObject());
        open();
        View retry = activity.findViewById(R.id.error_button_action_view);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // After the failure the feed holds no rows and shows the retry button instead.
        assertEquals(0, feed.adapter.getCount());

        store.games.remove(99L);
        retry.performClick();
        TestBackend.await();
        settle();

        assertEquals(5, feed.adapter.getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.center_action_view).getVisibility());
    }

    @Test
    public void votesOnAThisOrThatAndOnARateGame() {
        open();
        // The left selector stores "this" as my answer for game 10.
        click(row("Cats or dogs?"), R.id.leftAnswerSelector);
        assertEquals("this", store.answers(10).get(store.me));
        GameRow cats = row("Cats or dogs?");
        // With my vote, "this" holds 75%, so the votes stand 3 to 1 out of 4.
        assertEquals("75%", text(cats, R.id.percent_this_text_view));
        assertEquals("25%", text(cats, R.id.percent_that_text_view));

        // On a rate game the right selector stores "b" instead of "that".
        click(row("Is this a good party?"), R.id.rightAnswerSelector);
        assertEquals("b", store.answers(14).get(store.me));
        GameRow party = row("Is this a good party?");
        // After my "b" answer, all of the party game's votes are on the right side.
        assertEquals("0%", text(party, R.id.percent_this_text_view));
        assertEquals("100%", text(party, R.id.percent_that_text_view));
    }

    @Test
    public void likesAGame() {
        open();
        // The like reaches the server, and the count shown comes from the updated game.
        click(row("Coffee or tea?"), R.id.thumb_ups);
        assertEquals(1, store.games.get(12L).get("thumb_ups_count").getAsInt());
        assertEquals("1", text(row("Coffee or tea?"), R.id.thumb_ups_count));
    }

    @Test
    public void hidesAGame() {
        open();
        // The hidden id is recorded by the server, and the row leaves the adapter, taking the
        // count from 5 to 4.
        click(row("Mountains or beach?"), R.id.hide_image_view);
        assertTrue(store.hidden.contains(13L));
        assertEquals(4, feed.adapter.getCount());
        assertEquals(-1, positionOf("Mountains or beach?"));
    }

    @Test
    public void sharesOnTwitter() {
        open();
        // The share button opens a chooser dialog in the feed's child fragment manager under the
        // tag SHARE_CHOOSER.
        row("Cats or dogs?").findViewById(R.id.shares).performClick();
        settle();
        DialogFragment chooser = (DialogFragment) feed.getChildFragmentManager().findFragmentByTag("SHARE_CHOOSER");
        assertNotNull(chooser);
        chooser.getDialog().findViewById(R.id.shareTwitterButton).performClick();
        TestBackend.await();
        settle();

        // The Twitter choice opens a tweet URL that starts with the question, through ACTION_VIEW.
        Intent tweet = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        assertTrue(tweet.getDataString().startsWith("https://twitter.com/intent/tweet?text=Cats or dogs?"));
        assertTrue(store.shared.contains(10L));
        // The share is recorded on the server and raises the game's count to 2, and the row shows
        // the new count.
        assertEquals(2, store.games.get(10L).get("shares_count").getAsInt());
        assertEquals("2", text(row("Cats or dogs?"), R.id.shares_count));
        // The chooser dismisses itself once a choice is made.
        assertNull(feed.getChildFragmentManager().findFragmentByTag("SHARE_CHOOSER"));
    }

    @Test
    public void sharesOnFacebookThroughItsScreen() {
        open();
        row("Cats or dogs?").findViewById(R.id.shares).performClick();
        settle();
        DialogFragment chooser = (DialogFragment) feed.getChildFragmentManager().findFragmentByTag("SHARE_CHOOSER");
        chooser.getDialog().findViewById(R.id.shareFacebookButton).performClick();
        settle();

        // Facebook goes through ShareFacebookActivity, which is started for a result instead of
        // through a URL.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ShareFacebookActivity.class.getName(), started.intent.getComponent().getClassName());
        assertNull(feed.getChildFragmentManager().findFragmentByTag("SHARE_CHOOSER"));
    }

    @Test
    public void proposesSharingAfterFiveAndCreatingAfterTenAnswers() {
        open();
        // me has played one game (11); with this stored baseline the next answer is the fifth.
        AppPreferences.setPlayedGameCount(-3L);
        click(row("Cats or dogs?"), R.id.leftAnswerSelector);
        // Reaching the fifth answer starts ShareFacebookActivity and sets the share proposal flag.
        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareFacebookActivity.class.getName(), tutorial.getComponent().getClassName());
        assertTrue(AppPreferences.isShareProposal());

        // ... and with this one the next answer is the tenth.
        AppPreferences.setPlayedGameCount(-7L);
        click(row("Coffee or tea?"), R.id.leftAnswerSelector);
        // Reaching the tenth answer shows the create-game proposal inside the activity instead of
        // starting another screen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.proposal_create_game_container).getVisibility());
        assertTrue(AppPreferences.isCreateGameProposal());
    }

    // ---- the rules under the jobs

    @Test
    public void stopsPagingAtTheEnd() {
        addGames(20);
        open();
        // Loads the second page, after which all 25 games are held.
        row(12);
        TestBackend.await();
        settle();
        int served = server.served();

        row(24);
        settle();

        // No request is sent at the last row once the end is reached, so the served count stays
        // the same.
        assertEquals(served, server.served());
        assertTrue(feed.adapter.isEndReached());
        assertFalse(feed.adapter.isLoading());
    }

    @Test
    public void aPullAtTheEndStopsTheSpinner() {
        open();
        // With only the 5 seed games, the first page is already the end of the feed.
        assertTrue(feed.adapter.isEndReached());
        drag();
        settle();
        // A drag at the end must not leave the spinner running, even though no page is left to
        // load.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.pull_to_refresh)).isRefreshing());
    }

    @Test
    public void aFailedLaterPageKeepsTheRowsUntilAPullRetries() {
        addGames(20);
        open();
        // Added after the first page, so only the second page request fails.
        store.games.put(99L, new JsonObject());
        row(12);
        TestBackend.await();
        settle();
        // The 13 loaded rows stay, an error is flagged, and the full-screen error view stays
        // hidden.
        assertEquals(13, feed.adapter.getCount());
        assertTrue(feed.adapter.hasError());
        assertEquals(View.GONE, activity.findViewById(R.id.center_action_view).getVisibility());

        int served = server.served();
        // Scrolling near the end again does not retry on its own, so the served count is
        // unchanged.
        row(11);
        settle();
        assertEquals(served, server.served());

        store.games.remove(99L);
        // Returns to the top, because the refresh layout only takes a drag while the list cannot
        // scroll further up.
        row(0);
        pull();
        // The pull retries the failed page, so all 25 games are held.
        assertEquals(25, feed.adapter.getCount());
    }

    @Test
    public void aChangedAnswerMovesOneVoteAcross() {
        open();
        click(row("Cats or dogs?"), R.id.leftAnswerSelector);
        click(row("Cats or dogs?"), R.id.rightAnswerSelector);

        // A second answer replaces the first, both in the store and in the counts.
        assertEquals("that", store.answers(10).get(store.me));
        GameRow cats = row("Cats or dogs?");
        // Moving one vote takes 3 to 1 to 2 to 2, which is 50% on each side of 4 votes.
        assertEquals("50%", text(cats, R.id.percent_this_text_view));
        assertEquals("50%", text(cats, R.id.percent_that_text_view));
    }

    @Test
    public void anEarlierAnswerIsShownAndCannotBeChanged() {
        open();
        GameRow swim = row("Would you swim here?");
        // My earlier answer on game 11 shows as 100% "this", and the answer selectors are gone, so
        // it cannot be changed.
        assertEquals("100%", text(swim, R.id.percent_this_text_view));
        assertEquals(View.GONE, swim.findViewById(R.id.leftAnswerSelector).getVisibility());
        // The feed compares with nobody.
        assertEquals(View.GONE, swim.findViewById(R.id.votedOppositeIndicator).getVisibility());
    }

    @Test
    public void aNewUserIsOfferedThePersonalityTestFirst() {
        // Without "pt" on the user, opening the feed starts PersonalityTestActivity and finishes
        // the main activity.
        store.rawUser(store.me).remove("pt");
        open();

        // The personality test is the first activity started, ahead of any feed screen.
        assertEquals(PersonalityTestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLikeCannotBeTakenBack() {
        open();
        click(row("Coffee or tea?"), R.id.thumb_ups);
        int served = server.served();
        // A plain click without await, because no request is expected this time.
        row("Coffee or tea?").findViewById(R.id.thumb_ups).performClick();
        settle();

        // The count stays at 1, so the second click neither sent a request nor removed the like.
        assertEquals(served, server.served());
        assertEquals(1, store.games.get(12L).get("thumb_ups_count").getAsInt());
    }
}
