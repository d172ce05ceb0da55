/*
 * Dismisses the best-match overlay when its see-all button is pressed and tells the main activity.
 * It then stores false under "Frist time discover", so checkFirstTime in DiscoverFragment does not
 * show the overlay on later starts.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.view.View;

import com.ralnetec.ApplicationController;

class BestMatchSeeAllListener implements View.OnClickListener {

    final DiscoverFragment fragment;

    BestMatchSeeAllListener(DiscoverFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.bestMatchLayout.setVisibility(View.GONE);

        fragment.mainActivity.onBestMatchClosed();

        // change the preference of the start up
        PreferenceManager.getDefaultSharedPreferences(ApplicationController.getInstance())
                .edit().putBoolean("Frist time discover", false).commit();
    }
}
