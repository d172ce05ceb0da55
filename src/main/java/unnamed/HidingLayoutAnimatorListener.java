package unnamed;

import android.animation.Animator;
import android.view.View;

import com.ralnetec.views.HidingLayout;

/**
 * Hides the layout with GONE when the animation ends. The other three callbacks do nothing.
 */
public class HidingLayoutAnimatorListener implements Animator.AnimatorListener {
    final HidingLayout layout;

    public HidingLayoutAnimatorListener(HidingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
