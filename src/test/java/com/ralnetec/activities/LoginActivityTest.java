/*
 * Drives LoginActivity through Robolectric against TestBackend and its Store, then checks what the
 * login left behind: the activity it started, the API token kept in AppPreferences, the fetched
 * user and the devices the store received. setUp clears static state and starts the backend before
 * each test. Each test seeds a Facebook token in the SDK cache before building the activity,
 * because the activity reads that token while it is being set up. The login calls finish
 * asynchronously, so each test waits through TestBackend before it asserts anything.
 */
package com.ralnetec.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.ralnetec.FacebookTestToken;
import com.ralnetec.R;
import com.ralnetec.TestBackend;
import com.ralnetec.standin.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;

/**
 * The login screen against the stand-in: a Facebook token in the SDK's cache opens the session,
 * the backend trades it for the API token, the device registers for push, the user is fetched and
 * the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Application app;
    private Store store;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // static state of earlier tests: the SDK's session and AppPreferences' preferences
        FacebookTestToken.reset();
        // The new instance is thrown away, because only the effect of constructing it matters
        // here.
        new AppPreferences();
        // The store comes from the server that this start() returned, so the assertions read the
        // same store that the app's requests change.
        store = TestBackend.start().store();
    }

    @Test
    public void loginOpensTheMainScreenAndRegistersForPush() {
        // The token must be in the cache before setup(), since the activity opens its session from
        // it while it is created.
        FacebookTestToken.seed(app, "fb-ann");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // LoginActivity finishes only at the end of the chain, so isFinishing marks the point
        // where the main-screen intent and the stored token exist; asserting any earlier would
        // find neither.
        TestBackend.idleUntil(activity::isFinishing);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // store.tokens maps each API token the server issued to a user id, so the token the app
        // kept must map to store.me.
        assertEquals(Long.valueOf(store.me), store.tokens.get(AppPreferences.getApiToken()));
        assertEquals("Ann Lee", AppPreferences.getUser().getDisplay_name());
        // the registration id reached the backend under the API token, and is kept for the next login
        assertEquals(1, store.devices.size());
        // getRegistrationId reads back the id that the activity kept, and the server must have
        // received that same id with "token " in front of it.
        String registrationId = LoginActivity.getRegistrationId(activity, app);
        assertEquals("token " + registrationId, store.devices.get(0).getAsJsonObject("device_info").get("device_token").getAsString());
        assertEquals(AppPreferences.getApiToken(), store.devices.get(0).get("api_token").getAsString());
    }

    @Test
    public void aStoredRegistrationIdIsNotSentAgain() {
        // An id that is already stored under "registration_id" in the default shared preferences
        // makes the activity skip registration, so no device reaches the store.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("registration_id", "sample-gcm-sender:earlier").commit();
        FacebookTestToken.seed(app, "fb-ann");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestBackend.idleUntil(activity::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(store.devices.isEmpty());
    }

    @Test
    public void aRefusedLoginStaysOnTheLoginScreen() {
        FacebookTestToken.seed(app, "refused");
        // Putting the seeded token in refusedFacebookTokens makes the server reject the exchange.
        store.refusedFacebookTokens.add("refused");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A refused login never finishes the activity, so there is no isFinishing to wait on here,
        // and TestBackend.await() is used instead.
        TestBackend.await();

        assertEquals(app.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        // With no token stored, AppPreferences reads back "anonymous", so the failed exchange
        // stored nothing.
        assertEquals("anonymous", AppPreferences.getApiToken());
        assertTrue(store.devices.isEmpty());
    }
}
