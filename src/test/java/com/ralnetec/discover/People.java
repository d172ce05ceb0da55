package com.ralnetec.discover;

import static com.ralnetec.ViewTexts.texts;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.Session;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralnetec.FacebookTestToken;
import com.ralnetec.R;
import com.ralnetec.TestBackend;
import com.ralnetec.activities.MainActivity;
import com.ralnetec.models.User;
import com.ralnetec.standin.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppPreferences;

/** What the Discover and comparison tests share: the signed-in user and the screens' parts. */
final class People {
    private People() {
    }

    /** Starts the stand-in and signs in as its "me" (Ann Lee, Facebook id 1001). */
    static void signIn() {
        TestBackend.start();
        AppPreferences.setApiToken("abc");
        AppPreferences.setFacebookAccessToken("fb-ann");
        AppPreferences.saveUser(new Gson().fromJson(TestBackend.store().user(1), User.class));
        Session.setActiveSession(null);
        // The SDK keeps the first Application it saw (an earlier test's) for its token cache.
        ReflectionHelpers.setStaticField(Session.class, "staticContext", null);
        FacebookTestToken.seed(RuntimeEnvironment.getApplication(), "fb-ann");
        bestMatchSeen(true);
    }

    static void bestMatchSeen(boolean seen) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("Frist time discover", !seen).commit();
    }

    /** The main screen with Discover picked in the drawer, its first page loaded. */
    static MainActivity openDiscover() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.await();
        ListView drawer = (ListView) main.findViewById(R.id.main_drawer);
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        TestBackend.await();
        layOut(main.getWindow().getDecorView());
        return main;
    }

    /** A seeded-like member the stand-in holds from now on. */
    static void addUser(long id, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("display_name", name);
        user.addProperty("fb_id", 2000 + id);
        user.add("photo", TestBackend.store().photo(7));
        user.addProperty("is_blocked", false);
        user.addProperty("is_challenged", false);
        user.addProperty("is_user", true);
        user.addProperty("pt", "abababababababab");
        TestBackend.store().users.put(id, user);
    }

    /** The action bar's menu (the one the fragments inflate into). */
    static Menu actionBarMenu(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }

    static void layOut(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many requests the stand-in has had for a path (after its base). */
    static int requests(String path) {
        int n = 0;
        for (BackendServer.Request r : TestBackend.server().requests()) {
            n += r.path.endsWith("/" + path) ? 1 : 0;
        }
        return n;
    }

    static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
