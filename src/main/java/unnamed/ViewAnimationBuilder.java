package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Animates a view through ViewTransformAnimation rather than real view properties. Property codes
 * are single bits, so a group of queued changes can be summed into one mask.
 */
class ViewAnimationBuilder extends ViewAnimator {
    final WeakReference<View> viewRef;
    private final ViewTransformAnimation transformer;
    private boolean hasDuration = false;//是否设置了持续时间.
    private long duration;
    private long startDelay = 0;
    private boolean hasStartDelay = false;
    private Interpolator interpolator;
    private boolean hasInterpolator = false;
    Animator.AnimatorListener listener = null;
    //AnimationUpdateListener同时充当动画监听和更新监听
    private AnimationUpdateListener proxyListener = new AnimationUpdateListener(this);
    ArrayList<PendingPropertyChange> pendingChanges = new ArrayList();
    //每次排队属性变化后投递到视图的任务
    private Runnable updateRunnable = new ViewUpdateRunnable(this);
    HashMap<Animator, PendingPropertyGroup> animatorMap = new HashMap();

    ViewAnimationBuilder(View view) {
        this.viewRef = new WeakReference(view);
        this.transformer = ViewTransformAnimation.getInstance(view);
    }

    /**
     * Codes are 1, 2, 4 and so on up to 512. The same codes are used in setPropertyValue. An
     * unknown code reads as 0.
     */
    private float getPropertyValue(int property) {
        float output = 0.0F;
        switch (property) {
            case 1:
                output = this.transformer.getTranslationX();
                break;
            case 2:
                output = this.transformer.getTranslationY();
                break;
            case 4:
                output = this.transformer.getScaleX();
                break;
            case 8:
                output = this.transformer.getScaleY();
                break;
            case 16:
                output = this.transformer.getRotationZ();
                break;
            case 32:
                output = this.transformer.getRotationX();
                break;
            case 64:
                output = this.transformer.getRotationY();
                break;
            case 128:
                output = this.transformer.getLeft();
                break;
            case 256:
                output = this.transformer.getTop();
                break;
            case 512:
                output = this.transformer.getAlpha();
                break;
        }

        return output;
    }

    /*
    * 从当前值到目标值排队一个属性变化
    * */
    private void animateProperty(int property, float value) {
        // The delta is measured from the current value. For example, alpha now at 0.25 with a
        // target of 1.0 gives start 0.25 and delta 0.75.
        float start = this.getPropertyValue(property);
        float delta = value - start;
        this.enqueueChange(property, start, delta);
    }

    private void enqueueChange(int property, float start, float delta) {
        // Every running group that still owns this property loses it, so two animators never write
        // the same property. The loop stops at the first group left with no properties, and only
        // that group's animator is passed on.
        if (this.animatorMap.size() > 0) {
            Iterator iterator = this.animatorMap.keySet().iterator();

            Animator animator=null;
            while (iterator.hasNext()) {
                animator = (Animator) iterator.next();
                PendingPropertyGroup pending = this.animatorMap.get(animator);
                if (pending.consumeProperty(property) && pending.propertyMask == 0) {
                    break;
                }
                animator=null;
            }

            if (animator != null) {
                animator.cancel();
            }
        }

        PendingPropertyChange change = new PendingPropertyChange(property, start, delta);
        this.pendingChanges.add(change);
        final View view = this.viewRef.get();
        if (view != null) {
            // Removing before posting keeps at most one pending copy of updateRunnable. Several
            // calls in one frame therefore collapse into a single run.
            view.removeCallbacks(this.updateRunnable);
            view.post(this.updateRunnable);
        }

    }

    /**
     * The queue is copied and cleared first, so changes enqueued after this point go to the next
     * batch. The mask is the OR of the queued codes; translationY (2) plus alpha (512) gives 514.
     */
    final void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0F);
        ArrayList<PendingPropertyChange> changeList = (ArrayList) this.pendingChanges.clone();
        this.pendingChanges.clear();
        int propertyMask = 0;
        int count = changeList.size();

        for (int i = 0; i < count; ++i) {
            PendingPropertyChange change = changeList.get(i);
            propertyMask |= change.property;
        }

        PendingPropertyGroup group = new PendingPropertyGroup(propertyMask, changeList);
        // The animator is the key. The listener looks its group up on every update and removes it
        // in onAnimationEnd.
        this.animatorMap.put(animator, group);
        // The same proxy is registered twice, once for each listener interface it implements.
        animator.addUpdateListener(proxyListener);
        animator.addListener(this.proxyListener);
        // Delay, duration and interpolator are applied only when they were set; otherwise the
        // animator keeps its own defaults.
        if(this.hasStartDelay) {
            animator.setStartDelay(this.startDelay);
        }

        if(this.hasDuration) {
            animator.setDuration(this.duration);
        }

        if(this.hasInterpolator) {
            animator.setInterpolator(this.interpolator);
        }

        animator.start();
    }

    final void setPropertyValue(int property, float value) {
        switch (property) {
            case 1:
                this.transformer.setTranslationX(value);
                break;
            case 2:
                this.transformer.setTranslationY(value);
                break;
            case 4:
                this.transformer.setScaleX(value);
                break;
            case 8:
                this.transformer.setScaleY(value);
                break;
            case 16:
                this.transformer.setRotationZ(value);
                break;
            case 32:
                this.transformer.setRotationX(value);
                break;
            case 64:
                this.transformer.setRotationY(value);
                break;
            case 128:
                this.transformer.setLeft(value);
                break;
            case 256:
                this.transformer.setTop(value);
                break;
            case 512:
                this.transformer.setAlpha(value);
        }

    }

    @Override
    public ViewAnimator translationY(float value) {
        animateProperty(2, value);
        return this;
    }
    @Override
    public ViewAnimator setDuration(long duration) {
        // Zero is accepted; only negative durations throw.
        if(duration < 0L) {
            throw new IllegalArgumentException("Animators cannot have negative duration: " + duration);
        } else {
            this.hasDuration = true;
            this.duration = duration;
            return this;
        }
    }
    @Override
    public void start() {
        // Starts whatever is queued at this moment. If nothing is queued, the group gets an empty
        // list and mask 0.
        startAnimation();
    }
    //属性alpha的设置.
    @Override
    public ViewAnimator alpha(float value) {
        animateProperty(512, value);
        return this;
    }
}
