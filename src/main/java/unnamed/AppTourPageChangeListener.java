package unnamed;

import android.support.v4.view.ViewPager;

import com.ralnetec.activities.AppTourActivity;

public class AppTourPageChangeListener implements ViewPager.OnPageChangeListener {
    final AppTourActivity activity;

    public AppTourPageChangeListener(AppTourActivity activity){
        this.activity = activity;

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    /**
     * Forwards the selected page index to the activity. Scroll callbacks are ignored.
     */
    @Override
    public void onPageSelected(int i) {
        AppTourActivity.setPage(activity, i);

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
