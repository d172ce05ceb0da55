/*
 * Stores and reads one boolean engagement flag in a private SharedPreferences file. The file is
 * fetched from the application context on every call, so the value outlasts restarts and is seen
 * by all callers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnetec.ApplicationController;

public class TapjoyEngagement {

    private final static String TAPJOY_ENGAGED = "tapjoy_engaged";
    private final static String TAPJOY_PREFS = "tapjoy_prefs";

    public static void setEngaged(boolean engaged) {

        SharedPreferences prefs = ApplicationController.getInstance().getSharedPreferences(TAPJOY_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(TAPJOY_ENGAGED, engaged);

        // commit writes synchronously, so the flag is stored before setEngaged returns.
        editor.commit();
    }

    public static boolean isEngaged() {

        SharedPreferences prefs = ApplicationController.getInstance().getSharedPreferences(TAPJOY_PREFS, Context.MODE_PRIVATE);
        // Returns false until setEngaged has stored a value.
        return prefs.getBoolean(TAPJOY_ENGAGED, false);
    }
}
