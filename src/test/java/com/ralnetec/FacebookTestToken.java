package com.ralnetec;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.AccessTokenSource;
import com.facebook.Session;
import com.facebook.SharedPreferencesTokenCachingStrategy;
import com.facebook.TokenCachingStrategy;

import java.lang.reflect.Field;
import java.util.Date;

/**
 * Plays Facebook's part in the login: puts an access token into the SDK's own token cache (the
 * SharedPreferences that SharedPreferencesTokenCachingStrategy reads). A new Session finds it
 * there and opens without any login UI.
 */
public final class FacebookTestToken {

    private FacebookTestToken() {
    }

    /**
     * Forgets the SDK's static state of an earlier test: the active session, the context that new
     * sessions read the token cache through (an earlier test's application), and the broadcast
     * manager through which an earlier test's login buttons would follow the new session.
     */
    public static void reset() {
        Session.setActiveSession(null);
        clearStatic(Session.class, "staticContext");
        clearStatic(LocalBroadcastManager.class, "mInstance");
    }

    private static void clearStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Caches the token, valid for a day and refreshed now (so the SDK won't try to extend it). */
    public static void seed(Context context, String token) {
        Bundle bundle = new Bundle();
        TokenCachingStrategy.putToken(bundle, token);
        TokenCachingStrategy.putExpirationDate(bundle, new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
        TokenCachingStrategy.putLastRefreshDate(bundle, new Date());
        TokenCachingStrategy.putSource(bundle, AccessTokenSource.TEST_USER);
        new SharedPreferencesTokenCachingStrategy(context).save(bundle);
    }

    /** Whether the SDK's cache holds a token. */
    public static boolean isCached(Context context) {
        return TokenCachingStrategy.hasTokenInformation(new SharedPreferencesTokenCachingStrategy(context).load());
    }
}
