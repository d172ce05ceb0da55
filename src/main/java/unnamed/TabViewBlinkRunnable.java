/*
 * Bounces the tab's count view for one second, then reposts itself to run again three seconds
 * later, so the bounce repeats until the runnable is removed from the view.
 */
package unnamed;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ralnetec.views.TabView;

public class TabViewBlinkRunnable implements Runnable {
    final TabView view;

    public TabViewBlinkRunnable(TabView view) {
        this.view = view;
    }

    @Override
    public void run() {
        YoYo.with(Techniques.Bounce).duration(1000L).playOn(TabView.getCountView(this.view));
        this.view.postDelayed(this, 3000);
    }
}
