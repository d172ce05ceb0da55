package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.ralnetec.fragments.CommentsFragment;

/**
 * Runs on every layout pass, so setHeaderVisibility can get the same visibility many times.
 */
public class CommentsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CommentsFragment fragment;
    final RelativeLayout layout;
    public CommentsLayoutListener(CommentsFragment fragment, RelativeLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {

        Rect r = new Rect();
        layout.getWindowVisibleDisplayFrame(r);
        // Height hidden from the visible frame, e.g. a 1920 root with a 1100 visible frame gives
        // 820, which hides the view.
        int heightDiff = layout.getRootView().getHeight() - (r.bottom - r.top);

        // a large height difference means the soft keyboard is shown
        int visibility = heightDiff > 100 ? View.GONE : View.VISIBLE;
        fragment.setHeaderVisibility(visibility);
    }
}
