package unnamed;

import android.widget.Toast;

import com.ralnetec.ApplicationController;

/**
 * Toasts use the ApplicationController instance as their Context, so callers need no Activity.
 */
public class ToastUtils {

    public static void showShortToast(String message){
        Toast longToast;
        ApplicationController instance;

        instance = ApplicationController.getInstance();
        longToast = Toast.makeText(instance, message, Toast.LENGTH_SHORT);
        longToast.show();
    }

    public static void showLongToast(String message){
        Toast longToast;
        ApplicationController app;

        app = ApplicationController.getInstance();
        longToast = Toast.makeText(app, message, Toast.LENGTH_LONG);
        longToast.show();

    }
}
