/*
 * Supplies the five fragments of a profile pager and their tab titles, taken from the profile_tabs
 * string array. The fragments are created once in the constructor and handed out by index, so the
 * list order fixes the tab order and getItem never makes a new fragment.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralnetec.ApplicationController;
import com.ralnetec.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileTabsAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments = new ArrayList<>();

    String[] titles;

    public ProfileTabsAdapter(FragmentManager fm) {
        super(fm);

        titles = ApplicationController.getInstance().getResources().getStringArray(R.array.profile_tabs);
        fragments.add(ProfilePersonalityFragment.newInstance());
        // The three middle tabs receive the arguments 0, 2 and 1, in that order.
        fragments.add(PersonalityTestGamesFragment.newInstance(0));
        fragments.add(PersonalityTestGamesFragment.newInstance(2));
        fragments.add(PersonalityTestGamesFragment.newInstance(1));
        fragments.add(ProfileMoreFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {

        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as there are fragments, since getCount comes from
        // the fragment list. A shorter array throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
