/*
 * Checks the settings list: rows 0 and 1 switch two notification preferences in AppPreferences,
 * and row 2 logs out. setUp resets static state and builds one activity per test, keeping its
 * ListView. clickRow performs the item click and then idles the main looper, so anything the click
 * posted runs before the test asserts. Logging out must reset both tokens to "anonymous", clear
 * the user and the cached Facebook token, start LoginActivity and finish the settings screen.
 */
package com.ralnetec.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.ralnetec.FacebookTestToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class MainSettingsActivityTest {

    private Application app;
    private MainSettingsActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // static state of earlier tests: the SDK's session and AppPreferences' preferences
        FacebookTestToken.reset();
        new AppPreferences();
        activity = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
        list = (ListView) activity.findViewById(android.R.id.list);
    }

    private void clickRow(int position) {
        // The id passed is the adapter's own id for that position, the same id a real tap would
        // supply.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theSwitchesChangeWhatIsStored() {
        // After the reset both switches start on, so each click below can be checked against a
        // known earlier value.
        assertTrue(AppPreferences.isNotificationsAll());
        assertTrue(AppPreferences.isMessagesNotification());

        clickRow(1);
        assertFalse(AppPreferences.isMessagesNotification());
        // Row 0 is clicked twice to show that it flips both ways: true, then false, then true.
        clickRow(0);
        assertFalse(AppPreferences.isNotificationsAll());
        clickRow(0);
        assertTrue(AppPreferences.isNotificationsAll());
    }

    @Test
    public void logOutForgetsTheSessionAndReturnsToLogin() {
        // A whole session is set up first, in the SDK cache and in AppPreferences, so the logout
        // has something to clear in each of them.
        FacebookTestToken.seed(app, "fb-ann");
        AppPreferences.setApiToken("t1");
        AppPreferences.setFacebookAccessToken("fb-ann");

        clickRow(2);

        // Cleared tokens read back as "anonymous", not as null.
        assertEquals("anonymous", AppPreferences.getApiToken());
        assertEquals("anonymous", AppPreferences.getFacebookAccessToken());
        assertNull(AppPreferences.getUser());
        assertFalse(FacebookTestToken.isCached(app));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
