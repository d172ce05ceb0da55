/*
 * Checks the notifications list under Robolectric: which words of a row are coloured as new, which
 * activity a tap starts, and that read marks last across a fresh screen. Each test signs in
 * through Screens.signIn, builds NotificationsActivity, awaits its load and reads the rows through
 * Screens.rows. highlighted pulls out a row's coloured text, and opened turns the next started
 * intent into its class.
 */
package com.ralnetec.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnetec.R;
import com.ralnetec.TestBackend;
import com.ralnetec.ViewTexts;
import com.ralnetec.activities.ComparisonActivity;
import com.ralnetec.activities.ConversationActivity;
import com.ralnetec.activities.GameResultsActivity;
import com.ralnetec.activities.NotificationsActivity;
import com.ralnetec.adapters.MyTabs;
import com.ralnetec.models.NotificationModel;
import com.ralnetec.views.NotificationRow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The notifications screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsScreenTest {

    @Before
    public void setUp() {
        Screens.signIn();
    }

    @Test
    public void aNewRowHighlightsItsTypeWordAndATapMarksItReadAndOpensItsScreen() {
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        TestBackend.await();
        ListView list = (ListView) screen.findViewById(R.id.notifications_list_view);
        List<NotificationRow> rows = Screens.rows(screen, list, NotificationRow.class);
        // The seed gives seven notifications. Rows 0 and 3 are new and colour their type word,
        // while row 4 is already read and colours nothing.
        assertEquals(7, rows.size());
        assertEquals("played", highlighted(rows.get(0)));
        assertEquals("challenged", highlighted(rows.get(3)));
        assertEquals("", highlighted(rows.get(4)));

        // The tap marks the row's model as read in place and starts the game results screen.
        // Reading the rows again shows the colour gone.
        list.performItemClick(rows.get(0), 0, 0);
        assertFalse(((NotificationModel) rows.get(0).getTag()).is_new);
        assertEquals(GameResultsActivity.class, opened(screen));
        rows = Screens.rows(screen, list, NotificationRow.class);
        assertEquals("", highlighted(rows.get(0)));

        // Row 4 opens a conversation; its user extra holds the sender's display name.
        list.performItemClick(rows.get(4), 4, 4);
        Intent conversation = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), conversation.getComponent().getClassName());
        assertTrue(conversation.getStringExtra("userConversationKey").contains("Bob Stone"));

        // Row 3's challenge opens the comparison screen on pager position 1. The default 0 passed
        // to getIntExtra would fail the check if the extra were missing.
        list.performItemClick(rows.get(3), 3, 3);
        Intent comparison = shadowOf(screen).getNextStartedActivity();
        assertEquals(ComparisonActivity.class.getName(), comparison.getComponent().getClassName());
        assertEquals(1, comparison.getIntExtra("Pager POSITION for Comparision screen", 0));
        // Row 1 opens the comments screen.
        list.performItemClick(rows.get(1), 1, 1);
        assertEquals(com.ralnetec.activities.CommentsActivity.class, opened(screen));
    }

    @Test
    public void everyNotificationOpensItsScreenAndTheListedOnesAreReadOnReload() throws Exception {
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        TestBackend.await();
        ListView list = (ListView) screen.findViewById(R.id.notifications_list_view);
        List<NotificationRow> rows = Screens.rows(screen, list, NotificationRow.class);
        for (int i = 0; i < rows.size(); i++) {
            // Each tap's intent is really built and set up, so every opened screen runs its own
            // requests before the next tap.
            list.performItemClick(rows.get(i), i, i);
            Intent opened = shadowOf(screen).getNextStartedActivity();
            // Class.forName with asSubclass turns the intent's component name into an Activity
            // class for buildActivity; a target that is not an Activity would throw
            // ClassCastException.
            Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup();
            TestBackend.await();
        }

        // A new activity loads the list again from the backend, so an uncoloured row here shows
        // that the read mark was stored there.
        screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        TestBackend.await();
        for (NotificationRow row : Screens.rows(screen, (ListView) screen.findViewById(R.id.notifications_list_view), NotificationRow.class)) {
            assertEquals("", highlighted(row));
        }
    }

    @Test
    public void aChallengeOpensTheGamesPageAndTheComparePageShowsTheBlockIconOfTheUser() {
        // Marks user 3 as blocked in the store before anything loads, so the comparison screen
        // reads that flag.
        TestBackend.store().rawUser(3).addProperty("is_blocked", true);
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        TestBackend.await();
        ListView list = (ListView) screen.findViewById(R.id.notifications_list_view);
        list.performItemClick(Screens.rows(screen, list, NotificationRow.class).get(3), 3, 3);
        ComparisonActivity comparison = Robolectric.buildActivity(ComparisonActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        TestBackend.await();
        assertEquals(1, ((ViewPager) comparison.findViewById(R.id.comparisonViewPager)).getCurrentItem());

        ((ViewGroup) ((MyTabs) comparison.findViewById(R.id.tabsComparison)).getChildAt(0)).getChildAt(0).performClick();
        ViewTexts.layOut(comparison);
        Menu menu = ((Toolbar) comparison.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
        // getCreatedFromResId names the drawable the icon was made from; the unblock icon means
        // the screen saw the user as blocked.
        assertEquals(R.drawable.ic_unblockuser, shadowOf(menu.findItem(R.id.menuitem_blockuser).getIcon()).getCreatedFromResId());
    }

    private static Class<?> opened(NotificationsActivity screen) {
        try {
            // A missing started intent makes this throw NullPointerException;
            // ClassNotFoundException is wrapped so callers need not declare it.
            return Class.forName(shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The part of the row's text shown in the highlight colour ("" when none). */
    private static String highlighted(NotificationRow row) {
        CharSequence text = ((TextView) row.findViewById(R.id.comments_content_text_view)).getText();
        // Text that is not Spanned has no colour spans, so it counts as no highlight.
        if (!(text instanceof Spanned)) {
            return "";
        }
        Spanned spanned = (Spanned) text;
        StringBuilder out = new StringBuilder();
        for (ForegroundColorSpan span : spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class)) {
            // Every colour span must use mainGreen. The covered text of each span is appended in
            // getSpans order, so a single span over "played" returns "played".
            assertEquals(row.getResources().getColor(R.color.mainGreen), span.getForegroundColor());
            out.append(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)));
        }
        return out.toString();
    }
}
