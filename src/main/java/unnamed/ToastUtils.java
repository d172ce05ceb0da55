/*
 * Shows short or long toasts from anywhere, using the application object as Context so callers
 * need no Activity.
 */
package unnamed;

import android.widget.Toast;

import com.ralnetec.ApplicationController;

public class ToastUtils {

    public static void showShortToast(String message){
        // Toast needs a thread with a Looper, normally the main thread.
        Toast.makeText(ApplicationController.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String message){
        Toast.makeText(ApplicationController.getInstance(), message, Toast.LENGTH_LONG).show();

    }
}
