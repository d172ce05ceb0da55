/*
 * Forwards the tour pager's selected page index to AppTourActivity.setPage. Scroll progress and
 * scroll-state changes are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.ralnetec.activities.AppTourActivity;

public class AppTourPageChangeListener implements ViewPager.OnPageChangeListener {
    final AppTourActivity activity;

    public AppTourPageChangeListener(AppTourActivity activity){
        this.activity = activity;

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The pager passes the zero-based index of the newly selected page.
        AppTourActivity.setPage(activity, position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
