package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.lang.ref.WeakReference;

/**
 * Forwards each call to the view's own ViewPropertyAnimator. Once that animator has been
 * collected, every call does nothing, but the chain methods still return this.
 */
class PropertyAnimatorWrapper extends ViewAnimator {
    private final WeakReference<ViewPropertyAnimator> mAnimatorRef;

    PropertyAnimatorWrapper(View view) {
        // Only the animator is kept, and only weakly, so this wrapper never keeps it alive.
        mAnimatorRef = new WeakReference(view.animate());
    }

    @Override
    public ViewAnimator translationY(float value) {
        ViewPropertyAnimator animator = this.mAnimatorRef.get();
        if(animator != null) {
            animator.translationY(value);
        }

        return this;
    }

    @Override
    public ViewAnimator setDuration(long duration) {
        ViewPropertyAnimator animator = this.mAnimatorRef.get();
        if(animator != null) {
            animator.setDuration(duration);
        }

        return this;
    }

    @Override
    public void start() {
        ViewPropertyAnimator animator = this.mAnimatorRef.get();
        if(animator != null) {
            animator.start();
        }

    }

    @Override
    public ViewAnimator alpha(float value) {
        ViewPropertyAnimator animator = this.mAnimatorRef.get();
        if(animator != null) {
            animator.alpha(value);
        }

        return this;
    }
}
