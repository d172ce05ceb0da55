/*
 * Supplies the tour's ViewPager with a fixed number of pages, each a new AppTourFragment built
 * from its page position.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The five pages of the app tour, one AppTourFragment each.
 */
public class TourPagerAdapter extends FragmentPagerAdapter {

    /**
     * getItem therefore receives positions 0 to 4.
     */
    static final int PAGES = 5;

    public TourPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The position passed on tells the fragment which page it shows.
        return AppTourFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return PAGES;
    }
}
