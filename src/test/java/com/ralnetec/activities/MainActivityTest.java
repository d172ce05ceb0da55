/*
 * Checks the main screen's navigation drawer and the way it hands off intents. logInAndOpenMain
 * runs the real login against TestBackend, takes the intent that LoginActivity started and builds
 * MainActivity from it, so the drawer shows the user and the counts the server sent. The drawer
 * tests find rows by position: the header at 0, the counted rows at 3 and 4, and settings at 7.
 * The redirect test builds MainActivity straight from ActivityIntents.mainRedirectIntent and
 * checks that the wrapped intent is started, first when the activity is created and then again
 * through newIntent.
 */
package com.ralnetec.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnetec.FacebookTestToken;
import com.ralnetec.R;
import com.ralnetec.TestBackend;
import com.ralnetec.navdrawer.NavDrawerItemView;
import com.ralnetec.standin.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ActivityIntents;
import unnamed.AppPreferences;

/**
 * The main screen reached the way a new user reaches it: through the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;
    private Store store;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // static state of earlier tests: the SDK's session and AppPreferences' preferences
        FacebookTestToken.reset();
        new AppPreferences();
        store = TestBackend.start().store();
    }

    private MainActivity logInAndOpenMain() {
        FacebookTestToken.seed(app, "fb-ann");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waiting until the login activity finishes makes sure the next started activity is the
        // main-screen intent.
        TestBackend.idleUntil(login::isFinishing);
        Intent main = shadowOf(app).getNextStartedActivity();
        // MainActivity is built from the exact intent that login started, the same way a user
        // reaches it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // This wait runs before any drawer row is read, so the counts compared against
        // store.unread are already in place.
        TestBackend.await();
        return activity;
    }

    @Test
    public void theDrawerShowsTheUserAndTheUnreadCounts() {
        MainActivity activity = logInAndOpenMain();
        ListView drawer = (ListView) activity.findViewById(R.id.main_drawer);

        assertEquals("Ann Lee", ((TextView) drawer.getChildAt(0).findViewById(R.id.nav_drawer_header_name)).getText().toString());
        // The expected count becomes a string, for example 3 becomes "3", so assertCount can treat
        // "0" as its own case; unread(true) belongs to row 3 and unread(false) to row 4.
        assertCount(String.valueOf(store.unread(true).get("count").getAsInt()), drawer.getChildAt(3));
        assertCount(String.valueOf(store.unread(false).get("count").getAsInt()), drawer.getChildAt(4));

        // In a list two rows high, scrolling makes the rows from each other's recycled views.
        ListView shortList = new ListView(activity);
        // Sharing the drawer's adapter means these rows come from the same getView code that the
        // drawer uses.
        shortList.setAdapter(drawer.getAdapter());
        // At 120 pixels only a few rows fit, so moving through positions 0, 2, 4 and back to 0
        // makes the adapter rebuild the header from a view recycled from a later row; the last
        // assert checks that the name was set again.
        for (int position : new int[] {0, 2, 4, 0}) {
            shortList.setSelection(position);
            // The measure and layout run on every pass because a ListView creates and recycles its
            // child views only during layout.
            shortList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
            shortList.layout(0, 0, 480, 120);
        }
        assertEquals("Ann Lee", ((TextView) shortList.getChildAt(0).findViewById(R.id.nav_drawer_header_name)).getText().toString());
    }

    /**
     * A count of "0" must hide the count view with GONE instead of showing "0"; any other count
     * must be VISIBLE and show exactly that text.
     */
    private static void assertCount(String expected, View row) {
        TextView count = NavDrawerItemView.getCountView((NavDrawerItemView) row);
        if (expected.equals("0")) {
            assertEquals(View.GONE, count.getVisibility());
        } else {
            assertEquals(View.VISIBLE, count.getVisibility());
            assertEquals(expected, count.getText().toString());
        }
    }

    @Test
    public void drawerRowsOpenTheirScreens() {
        MainActivity activity = logInAndOpenMain();
        ListView drawer = (ListView) activity.findViewById(R.id.main_drawer);
        // rows and screens line up index by index. Each click is followed at once by reading the
        // next started intent, so every check sees only its own click.
        int[] rows = {3, 4, 7};
        Class<?>[] screens = {NotificationsActivity.class, MessagesActivity.class, MainSettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            drawer.performItemClick(drawer.getChildAt(rows[i]), rows[i], rows[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aRedirectIntentIsStartedOnTop() {
        Intent target = ActivityIntents.messagesIntent(app);
        // mainRedirectIntent wraps the target, and MainActivity is expected to start that target
        // on top of itself during setup.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, ActivityIntents.mainRedirectIntent(app, target)).setup();
        MainActivity activity = controller.get();
        assertEquals(MessagesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a notification tapped while the main screen is open arrives through onNewIntent
        Intent other = ActivityIntents.notificationsIntent(app);
        // newIntent delivers to the same activity instance, so its shadow shows the second
        // redirect as the next started activity.
        controller.newIntent(ActivityIntents.mainRedirectIntent(app, other));
        assertEquals(NotificationsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
