/*
 * When the scroll listener's onDismiss event fires, readies the personality test adapter and
 * redraws its rows. It then refreshes the progress display and makes the fragment the adapter's
 * click listener.
 */
package unnamed;

import android.widget.AbsListView;

import com.ralnetec.fragments.PersonalityTestFragment;

public class PersonalityTestScrollListener implements ScrollListener {

    final PersonalityTestFragment personalityTestFragment;

    public PersonalityTestScrollListener(PersonalityTestFragment personalityTestFragment) {
        super();
        this.personalityTestFragment = personalityTestFragment;
    }

    @Override
    public void onDismiss(AbsListView absListView, int[] nextVisible) {
        // The adapter is marked ready before notifyDataSetChanged redraws the rows.
        personalityTestFragment.adapter.markReady();
        personalityTestFragment.adapter.notifyDataSetChanged();

        personalityTestFragment.refreshProgress();
        // The fragment becomes the click listener after the rows have been redrawn with the
        // adapter in its ready state.
        personalityTestFragment.adapter.setClickListener(personalityTestFragment);
    }
}
