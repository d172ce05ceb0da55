package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.ralnetec.models.User;

/**
 * Pages of the comparison screen: the comparison itself, the user's games and the games the user
 * played. A Facebook friend who is not a member (no id) gets the comparison page alone.
 */
public class ComparisonPagerAdapter extends FragmentPagerAdapter {

    static final String[] TITLES = {"COMPARE", "PLAY", "VIEW"};

    final User user;
    private final SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    public ComparisonPagerAdapter(FragmentManager fragmentManager, User user) {
        super(fragmentManager);
        this.user = user;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return ComparisonGamesFragment.newInstance();
            case 2:
                return ComparisonUsersFragment.newInstance();
            default:
                if (user != null && user.getId() == null) {
                    return ComparisonNotRalneTecFragment.newInstance();
                }
                return ComparisonFragment.newInstance();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    /**
     * The page's fragment once the pager has made it, else null.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return user != null && user.getId() == null ? 1 : 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
