package unnamed;

import android.widget.AbsListView;

/**
 * Told which rows PersonalityTestAdapter has animated away; the listener removes them.
 */
public interface ScrollListener {
    void onDismiss(AbsListView listView, int[] positions);
}
