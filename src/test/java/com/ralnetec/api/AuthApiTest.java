/*
 * Calls AuthApi directly against TestBackend and inspects the requests the server recorded. The
 * LoginListener writes "success" or "failure" into outcome, and idleUntil polls that field because
 * the calls answer asynchronously. setUp stores "old" as the API token, so the tests can tell
 * whether a login replaced it and which token authorized the device registration.
 */
package com.ralnetec.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ralnetec.TestBackend;
import com.ralnetec.models.Authorization;
import com.ralnetec.standin.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit.RetrofitError;
import unnamed.AppPreferences;
import unnamed.AuthApi;
import unnamed.AuthorizationListener;
import unnamed.LoginListener;

/** AuthApi against the stand-in: the Facebook token exchange and the GCM device registration. */
@RunWith(RobolectricTestRunner.class)
public class AuthApiTest {
    BackendServer server;
    /**
     * outcome stays null until a LoginListener callback runs, and each login test waits for it to
     * become non-null.
     */
    String outcome;

    final LoginListener login = new LoginListener() {
        public void onLoginSuccess() { outcome = "success"; }
        public void onLoginFailure() { outcome = "failure"; }
    };

    @Before
    public void setUp() {
        server = TestBackend.start();
        AppPreferences.setApiToken("old");
    }

    @Test
    public void facebookLoginStoresTheTokenTheServerGave() {
        AppPreferences.setFacebookAccessToken("fbtok");
        AppPreferences.setFacebookSessionTime(42);
        AuthApi.loginWithFacebook(login);
        TestBackend.idleUntil(() -> outcome != null);

        assertEquals("success", outcome);
        // The header joins the Facebook token and the session time with a colon after "fb_token ":
        // "fbtok" and 42 give "fb_token fbtok:42".
        assertEquals("fb_token fbtok:42", server.lastRequest("POST", "/auth/facebook").header("Authorization"));
        String token = AppPreferences.getApiToken();
        // The new token maps to store.me in store.tokens, which shows that "old" was replaced by a
        // token the server issued.
        assertEquals(Long.valueOf(TestBackend.store().me), TestBackend.store().tokens.get(token));
    }

    @Test
    public void refusedFacebookLoginKeepsTheOldToken() {
        AppPreferences.setFacebookAccessToken("refused");
        TestBackend.store().refusedFacebookTokens.add("refused");
        AuthApi.loginWithFacebook(login);
        TestBackend.idleUntil(() -> outcome != null);

        assertEquals("failure", outcome);
        // A refused exchange must leave the earlier token untouched.
        assertEquals("old", AppPreferences.getApiToken());
    }

    @Test
    public void gcmRegistrationSendsTheDeviceWithoutItsOwner() {
        // A one-element array lets the anonymous listener leave a result that the test can read.
        final Authorization[] got = new Authorization[1];
        AuthApi.registerGcmToken("reg-1", new AuthorizationListener() {
            public void onAuthorization(Authorization token) { got[0] = token; }
            public void onError(RetrofitError error) { throw error; }
        });
        TestBackend.idleUntil(() -> got[0] != null);

        // The listener receives the current API token, "old", not a new one.
        assertEquals("old", got[0].getToken());
        BackendServer.Request sent = server.lastRequest("POST", "/devices");
        // The registration is authorized with that same token, and the registration id goes in the
        // body with "token " in front, so "reg-1" becomes "token reg-1".
        assertEquals("token old", sent.header("Authorization"));
        JsonObject device = sent.json().getAsJsonObject("device_info");
        assertEquals("token reg-1", device.get("device_token").getAsString());
        assertEquals("android", device.get("device_type").getAsString());
        // No owner is sent, neither inside device_info nor at the top level of the body.
        assertFalse(device.has("owner"));
        assertTrue(TestBackend.store().devices.size() == 1);
        assertNull(sent.json().get("owner"));
    }
}
