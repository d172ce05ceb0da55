package unnamed;

import com.ralnetec.ApplicationController;

/**
 * Screen measures of the running application.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return ApplicationController.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
