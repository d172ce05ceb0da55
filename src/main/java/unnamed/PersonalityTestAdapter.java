/*
 * Collapses one list row with an animation and then reports it through the ScrollListener, with
 * optional removal from the PagedListAdapter. setAbsListView must be called before either public
 * dismiss call, because dismiss reads listView. Both public calls go through dismiss. dismiss
 * finds the row's view, shrinks its height while fading it, and ends in finish. finish removes the
 * item only for updatePosition, and always calls onDismiss.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Animates a row away (it fades and folds up) and then tells the ScrollListener. After
 * animateDismiss the listener removes the item; updatePosition removes it itself first.
 */
public class PersonalityTestAdapter {

    private final PagedListAdapter adapter;
    private final ScrollListener callback;
    private AbsListView listView;
    /**
     * Animation length in milliseconds.
     */
    private static final long DURATION = 300L;

    public PersonalityTestAdapter(PagedListAdapter adapter, ScrollListener callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    public void setAbsListView(AbsListView listView) {
        this.listView = listView;
    }

    public void animateDismiss(int position) {
        dismiss(position, false);
    }

    /**
     * The answered row leaves the list once its animation ends.
     */
    public void updatePosition(int position) {
        dismiss(position, true);
    }

    private void dismiss(final int position, final boolean remove) {
        // Adapter positions leave out header views, but child indexes include them and are counted
        // from the first visible row. Position 5 with 1 header and first visible 3 gives child 3.
        int headers = listView instanceof ListView ? ((ListView) listView).getHeaderViewsCount() : 0;
        final View row = listView.getChildAt(position + headers - listView.getFirstVisiblePosition());
        // The row is off screen, so there is nothing to animate and the result is reported at
        // once.
        if (row == null) {
            finish(position, remove);
            return;
        }
        final ViewGroup.LayoutParams params = row.getLayoutParams();
        final int height = row.getHeight();
        // Height goes from the row's measured height down to 1 over the duration.
        ValueAnimator animator = ValueAnimator.ofInt(height, 1).setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                // Alpha falls from 1 to 0 as the animated fraction rises.
                row.setAlpha(1f - animation.getAnimatedFraction());
                row.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish(position, remove);
                // The list may reuse this row view for another item, so it is restored to full
                // height and opacity after the report.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                row.setAlpha(1f);
                row.setLayoutParams(params);
            }
        });
        animator.start();
    }

    private void finish(int position, boolean remove) {
        if (remove) {
            adapter.removeItem(position);
            // The list is refreshed right after the item is gone, and the listener then hears
            // about the same position.
            adapter.notifyDataSetChanged();
        }
        callback.onDismiss(listView, new int[]{position});
    }
}
