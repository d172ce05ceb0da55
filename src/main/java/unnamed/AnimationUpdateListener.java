package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

/**
 * One instance serves both listener roles for its builder. It forwards events to owner.listener
 * whenever one is set.
 */
class AnimationUpdateListener implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    final ViewAnimationBuilder owner;

    AnimationUpdateListener(ViewAnimationBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner.listener != null) {
            owner.listener.onAnimationEnd(animation);
        }

        // When the last group is dropped, owner.listener is cleared too, so a listener set for one
        // run sees no events from later runs.
        owner.animatorMap.remove(animation);
        if (owner.animatorMap.isEmpty()) {
            owner.listener = null;
        }

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Each value is start + delta * fraction. For example, start 0.25 and delta 0.75 at
        // fraction 0.5 gives 0.625.
        float fraction = animation.getAnimatedFraction();
        // Precondition: this animator must still be a key in animatorMap.
        PendingPropertyGroup propertyGroup = owner.animatorMap.get(animation);
        // 511 is every code except alpha (512). Transform changes invalidate the view before the
        // new values are written.
        if ((propertyGroup.propertyMask & 511) != 0) {
            final View view = owner.viewRef.get();

            if (view != null) {
                view.invalidate();
            }
        }

        ArrayList<PendingPropertyChange> changeList = propertyGroup.changes;
        if (changeList != null) {
            int count = changeList.size();

            for (int i = 0; i < count; ++i) {
                PendingPropertyChange animatedValue = changeList.get(i);
                float value = animatedValue.startValue + animatedValue.delta * fraction;
                owner.setPropertyValue(animatedValue.property, value);
            }
        }
        final View view = owner.viewRef.get();
        if (view != null) {
            view.invalidate();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (owner.listener != null) {
            owner.listener.onAnimationStart(animation);
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (owner.listener != null) {
            owner.listener.onAnimationCancel(animation);
        }

    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (owner.listener != null) {
            owner.listener.onAnimationRepeat(animation);
        }

    }
}
