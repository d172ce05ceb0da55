/*
 * Stand-in for the Tapjoy SDK's log (Tapjoy is not served): the two levels AdUnitJsBridge uses, to
 * android.util.Log.
 */
package unnamed;

import android.util.Log;

public class TJLog {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
