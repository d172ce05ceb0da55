/*
 * Drives ComparisonActivity with Robolectric against the local backend: reaching it from a
 * Discover search, its labels, counts and tabs, keeping bar widths across recreation, the
 * challenge, block and unblock, common friends, a non-member's invite page, and retrying a failed
 * load. setUp signs in through People and keeps the TestBackend store, whose user JSON the
 * assertions compare with. Both open helpers build the activity, await its requests and lay out
 * the window so grids have item views to click. open(long) sends the store's JSON for that user as
 * the intent's payload through ActivityIntents.comparisonIntent.
 */
package com.ralnetec.discover;

import com.ralnetec.ViewTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.ralnetec.R;
import com.ralnetec.TestBackend;
import com.ralnetec.activities.ComparisonActivity;
import com.ralnetec.activities.MainActivity;
import com.ralnetec.adapters.MyTabs;
import com.ralnetec.standin.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityIntents;

/** The comparison screen against the stand-in: what two users share, its tabs, challenge, block, a non-member. */
@RunWith(RobolectricTestRunner.class)
public class ComparisonScreenTest {

    /**
     * The store for this test, read for expected values and, through rawUser, for the flags the
     * screen changes.
     */
    private Store store;

    @Before
    public void setUp() {
        People.signIn();
        store = TestBackend.store();
    }

    /**
     * Lays out the decor view after the data arrives, so getChildAt on the screen's grids finds
     * item views.
     */
    private static ComparisonActivity open(Intent intent) {
        ComparisonActivity activity = Robolectric.buildActivity(ComparisonActivity.class, intent).setup().get();
        TestBackend.await();
        People.layOut(activity.getWindow().getDecorView());
        return activity;
    }

    private ComparisonActivity open(long userId) {
        // Serializes the store's user object to a JSON string for the intent, the same form the
        // Discover grid passes.
        return open(ActivityIntents.comparisonIntent(RuntimeEnvironment.getApplication(), store.user(userId).toString()));
    }

    @Test
    public void aUserFoundByNameIsComparedAndTheTabsPage() {
        MainActivity main = People.openDiscover();
        EditText search = MenuItemCompat.getActionView(People.actionBarMenu(main).findItem(R.id.action_search))
                .findViewById(R.id.txt_search);
        search.setText("bob");
        // Only the Enter key-down is dispatched here, and that starts the name search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        TestBackend.await();
        People.layOut(main.getWindow().getDecorView());
        GridView grid = (GridView) main.findViewById(R.id.grid_view);
        // Bob is the only match for "bob", so the first child opens his comparison.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ComparisonActivity comparison = open(shadowOf(main).getNextStartedActivity());

        JsonObject bob = store.user(2);
        assertEquals("Bob Stone", comparison.getTitle().toString());
        assertEquals("BOB STONE", People.text(comparison, R.id.comparison_user_name));
        // The likeness fraction is shown as a rounded percentage; for example 0.734 becomes 73.4,
        // rounds to 73 and reads "73%".
        assertEquals(Math.round(bob.get("likeness").getAsDouble() * 100) + "%",
                People.text(comparison, R.id.comparison_user_likeness));
        // The upper-cased name is followed by " IS ..." above the personality bars.
        assertEquals("BOB STONE IS ...", People.text(comparison, R.id.comparison_user_personlity_name));
        assertFalse(People.text(comparison, R.id.comparison_personalityBar1LeftText).isEmpty());
        assertEquals(View.VISIBLE, comparison.findViewById(R.id.comparison_personalityBars).getVisibility());
        // Ann (1001) and Bob (1002) are both friends of Cara and Eve, and both like two pages.
        assertEquals("2 FRIENDS IN COMMON", People.text(comparison, R.id.comparison_commonFriendsLabel));
        assertEquals("2 THINGS IN COMMON", People.text(comparison, R.id.comparison_commonThingsLabel));
        assertEquals(2, ((GridView) comparison.findViewById(R.id.comparison_commonFriendsGrid)).getAdapter().getCount());
        assertEquals(2, ((GridView) comparison.findViewById(R.id.comparison_commonThingsGrid)).getAdapter().getCount());
        // The play counter shows games.other.count from Bob's JSON as a string.
        assertEquals(bob.getAsJsonObject("games").getAsJsonObject("other").get("count").getAsString(),
                People.text(comparison, R.id.comparison_user_games_play_value));

        MyTabs tabs = (MyTabs) comparison.findViewById(R.id.tabsComparison);
        // ViewTexts joins the tab texts with "|", giving the three tab titles in order.
        assertEquals("COMPARE|PLAY|VIEW", ViewTexts.texts(tabs));
        ViewPager pager = (ViewPager) comparison.findViewById(R.id.comparisonViewPager);
        // The tab views sit in the tabs' first child; children 1 and 2 are PLAY and VIEW.
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        // The pager makes the page next to the shown one: Bob's games came with the first page,
        // the games he played come with the second.
        assertNotNull(TestBackend.server().lastRequest("GET", "users/2/games"));
        strip.getChildAt(1).performClick();
        TestBackend.await();
        assertEquals(1, pager.getCurrentItem());
        // Selecting PLAY loads the games Bob played, so its request shows up after the await.
        assertNotNull(TestBackend.server().lastRequest("GET", "users/2/games/played"));
        strip.getChildAt(2).performClick();
        // VIEW needs no request; idling the looper lets the pager settle on it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());

        // The counters on the first page open the tabs too.
        pager.setCurrentItem(0);
        comparison.findViewById(R.id.comparison_user_games_play_value).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void withoutAUserTheScreenOpensWithoutTabs() {
        // An intent with no user extra: the title stays empty and the tabs are hidden.
        ComparisonActivity comparison = Robolectric.buildActivity(ComparisonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComparisonActivity.class)).setup().get();
        People.layOut(comparison.getWindow().getDecorView());
        assertEquals("", comparison.getTitle().toString());
        assertEquals(View.GONE, comparison.findViewById(R.id.tabsComparison).getVisibility());
    }

    @Test
    public void theBarsKeepTheirWidthsOnceTheScreenIsRecreated() {
        // The controller is kept so the same activity can be recreated from its saved state.
        ActivityController<ComparisonActivity> controller = Robolectric.buildActivity(ComparisonActivity.class,
                ActivityIntents.comparisonIntent(RuntimeEnvironment.getApplication(), store.user(2).toString())).setup();
        TestBackend.await();
        int width = controller.get().findViewById(R.id.comparison_percentBar1).getWidth();
        // A positive width shows the bar was sized from the loaded comparison.
        assertTrue(width > 0);
        // The page comes back from its saved state, bound before its first layout.
        controller.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After recreation the bar must reach the same width even though it is bound before its
        // first layout.
        assertEquals(width, controller.get().findViewById(R.id.comparison_percentBar1).getWidth());
    }

    @Test
    public void aChallengeIsSentOnce() {
        // User 3 starts unchallenged in the store.
        ComparisonActivity comparison = open(3);
        View challenge = comparison.findViewById(R.id.comparison_user_games_challenge_value);
        challenge.performClick();
        TestBackend.await();
        assertTrue(store.rawUser(3).get("is_challenged").getAsBoolean());
        // The label changes to the sent text, with a line break between its words.
        assertEquals("CHALLENGE \n SENT", People.text(comparison, R.id.comparison_user_games_challenge_value));

        // A second tap sends no request, since the count for the challenge path stays the same.
        int asked = People.requests("users/3/challenge");
        challenge.performClick();
        assertEquals(asked, People.requests("users/3/challenge"));
    }

    @Test
    public void theMenuBlocksAndUnblocks() {
        ComparisonActivity comparison = open(2);
        // The block item is the second entry of the action bar menu.
        assertEquals(R.id.menuitem_blockuser, People.actionBarMenu(comparison).getItem(1).getItemId());

        // The same item toggles: the first click blocks and the second unblocks, each shown in a
        // toast.
        shadowOf(comparison).clickMenuItem(R.id.menuitem_blockuser);
        TestBackend.await();
        assertTrue(store.rawUser(2).get("is_blocked").getAsBoolean());
        // Only the start of the block toast is fixed, so any text after it may vary.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bob Stone has been blocked"));

        shadowOf(comparison).clickMenuItem(R.id.menuitem_blockuser);
        TestBackend.await();
        assertFalse(store.rawUser(2).get("is_blocked").getAsBoolean());
        assertEquals("Bob Stone has been unblocked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCommonFriendOpensTheirProfile() {
        ComparisonActivity comparison = open(2);
        GridView friends = (GridView) comparison.findViewById(R.id.comparison_commonFriendsGrid);
        // The first common friend is Cara, a member; her JSON travels in the extra under the key
        // the screen uses.
        friends.performItemClick(friends.getChildAt(0), 0, 0);
        TestBackend.await();

        Intent profile = shadowOf(comparison).getNextStartedActivity();
        assertEquals(ComparisonActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getStringExtra("User ID for Comparision screen").contains("\"display_name\":\"Cara Diaz\""));

        // Eve is a Facebook friend, not a member: her page offers the invite.
        friends.performItemClick(friends.getChildAt(1), 1, 1);
        TestBackend.await();
        ComparisonActivity eve = open(shadowOf(comparison).getNextStartedActivity());
        assertEquals("EVE MOSS", People.text(eve, R.id.comparison_user_name));
        assertEquals(View.VISIBLE, eve.findViewById(R.id.comparison_invite_to_1mind).getVisibility());
    }

    @Test
    public void aFacebookFriendWhoIsNotAMemberOpensTheInvitePageFromDiscover() {
        MainActivity main = People.openDiscover();
        GridView grid = (GridView) main.findViewById(R.id.grid_view);
        // Clicks the grid child whose joined texts start with "Eve Moss|"; without a match nothing
        // starts and the next open gets no intent.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (ViewTexts.texts(grid.getChildAt(i)).startsWith("Eve Moss|")) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        ComparisonActivity comparison = open(shadowOf(main).getNextStartedActivity());

        // A non-member's page hides the tabs but still shows the common counts, with the singular
        // label for one thing.
        assertEquals(View.GONE, comparison.findViewById(R.id.tabsComparison).getVisibility());
        assertEquals("EVE MOSS", People.text(comparison, R.id.comparison_user_name));
        assertEquals("2 FRIENDS IN COMMON", People.text(comparison, R.id.comparison_commonFriendsLabel));
        assertEquals("1 THING IN COMMON", People.text(comparison, R.id.comparison_commonThingsLabel));
        assertEquals(View.VISIBLE, comparison.findViewById(R.id.comparison_invite_to_1mind).getVisibility());
    }

    @Test
    public void aUserThatFailsToLoadCanBeRetried() {
        // User 300 is not in the store yet, so the load fails and the page shows its retry view.
        JsonObject gone = new JsonObject();
        gone.addProperty("id", 300);
        gone.addProperty("display_name", "Gil Late");
        ComparisonActivity comparison = open(ActivityIntents.comparisonIntent(RuntimeEnvironment.getApplication(), gone.toString()));
        // The error view is looked up in the page that holds the scroll view, not anywhere in the
        // window.
        View page = (View) comparison.findViewById(R.id.scroll_view).getParent();
        View retry = page.findViewById(R.id.error_button_action_view);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, comparison.findViewById(R.id.scroll_view).getVisibility());

        // Adding user 300 before the retry lets the second load succeed and show the scroll view.
        People.addUser(300, "Gil Late");
        retry.performClick();
        TestBackend.await();
        People.layOut(comparison.getWindow().getDecorView());
        assertEquals("GIL LATE", People.text(comparison, R.id.comparison_user_name));
        assertEquals(View.VISIBLE, comparison.findViewById(R.id.scroll_view).getVisibility());
    }
}
