package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * Animates a row away (it fades and folds up) and then tells the ScrollListener, which removes it
 * from the wrapped adapter.
 */
public class PersonalityTestAdapter {

    private final BaseAdapter adapter;
    private final ScrollListener callback;
    private AbsListView listView;
    private long duration = 300L;

    public PersonalityTestAdapter(BaseAdapter adapter, ScrollListener callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    public void setAbsListView(AbsListView listView) {
        this.listView = listView;
    }

    public void animateDismiss(final int position) {
        int headers = listView instanceof ListView ? ((ListView) listView).getHeaderViewsCount() : 0;
        final View row = listView.getChildAt(position + headers - listView.getFirstVisiblePosition());
        if (row == null) {
            callback.onDismiss(listView, new int[]{position});
            return;
        }
        final ViewGroup.LayoutParams params = row.getLayoutParams();
        final int height = row.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(height, 1).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.height = (Integer) animation.getAnimatedValue();
                row.setAlpha(1f - animation.getAnimatedFraction());
                row.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onDismiss(listView, new int[]{position});
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                row.setAlpha(1f);
                row.setLayoutParams(params);
            }
        });
        animator.start();
    }
}
