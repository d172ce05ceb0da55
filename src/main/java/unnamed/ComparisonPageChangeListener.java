/*
 * When the comparison pager reports a selected page, tells that page's fragment through
 * ActionCallback.onCompleted, if the fragment implements it.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralnetec.activities.ComparisonActivity;

public class ComparisonPageChangeListener implements PageSelectionListener {

    final ComparisonActivity activity;
    public ComparisonPageChangeListener(ComparisonActivity activity){
        this.activity = activity;

    }

    @Override
    public void onPageSelected(int position) {

        // Acts only if position still matches the pager's current item, so a selection for a page
        // no longer shown is ignored.
        if(ComparisonActivity.getViewPager(activity).getCurrentItem() == position){
            Fragment fragment = ComparisonActivity.getPagerAdapter(activity).getFragment(position);

            // A null fragment or one without ActionCallback fails the instanceof test and is
            // skipped.
            if(fragment instanceof ActionCallback){
                ((ActionCallback) fragment).onCompleted();
            }
        }
    }
}
