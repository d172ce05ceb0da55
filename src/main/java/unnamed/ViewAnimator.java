package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Fluent animation of a view's properties. animate() hands out one animator per view: before
 * Honeycomb a ViewAnimationBuilder that draws through ViewTransformAnimation, otherwise a wrapper
 * over the view's own ViewPropertyAnimator.
 */
public abstract class ViewAnimator {
    private static final WeakHashMap<View, ViewAnimator> ANIMATORS = new WeakHashMap<View, ViewAnimator>(0);

    public static ViewAnimator animate(View view) {
        ViewAnimator animator = ANIMATORS.get(view);
        if (animator == null) {
            if (ViewTransformAnimation.IS_PRE_HONEYCOMB) {
                animator = new ViewAnimationBuilder(view);
            } else {
                animator = new PropertyAnimatorWrapper(view);
            }
            ANIMATORS.put(view, animator);
        }
        return animator;
    }

    public abstract ViewAnimator translationY(float value);

    public abstract ViewAnimator setDuration(long duration);

    public abstract ViewAnimator alpha(float value);

    public abstract void start();
}
