package com.ralnetec.messages;

import static com.ralnetec.ViewTexts.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralnetec.TestBackend;
import com.ralnetec.ViewTexts;
import com.ralnetec.models.User;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.NotificationHelper;

/** What the messages tests share: the signed-in user, the screen's rows, the app's singletons. */
final class Screens {
    private Screens() {
    }

    /** Starts the stand-in and signs in as its "me" (Ann, id 1); notifications are switched on. */
    static void signIn() {
        TestBackend.start();
        AppPreferences.setApiToken("abc");
        AppPreferences.saveUser(user(1));
        prefs().edit().putBoolean("notifications_all", true).putBoolean("messages_notification", true).commit();
        // The helper keeps the NotificationManager of the first context it saw (an earlier test's).
        setStatic(NotificationHelper.class, "instance", null);
    }

    static User user(long id) {
        return new Gson().fromJson(TestBackend.store().user(id), User.class);
    }

    /** The preferences AppPreferences reads (the settings screen writes the same file). */
    static SharedPreferences prefs() {
        AppPreferences.getInstance();
        return (SharedPreferences) getStatic(AppPreferences.class, "prefs");
    }

    /** Lays the screen out and returns the list's rows of the given type, top to bottom. */
    static <T extends View> List<T> rows(Activity activity, ListView list, Class<T> type) {
        ViewTexts.layOut(activity);
        List<T> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (type.isInstance(list.getChildAt(i))) {
                rows.add(type.cast(list.getChildAt(i)));
            }
        }
        return rows;
    }

    static Object getStatic(Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
