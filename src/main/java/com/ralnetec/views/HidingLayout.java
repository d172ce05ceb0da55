/*
 * Collapses and restores this layout vertically with a 200 ms scaleY animation. The pivot sits at
 * the bottom edge, so the content shrinks toward it and grows back from it. The shown flag makes
 * hide and show idempotent. show makes the view visible before its check, so it also reveals a
 * view already marked shown.
 */
package com.ralnetec.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.ViewTransforms;
import unnamed.HidingLayoutAnimatorListener;

public class HidingLayout extends RelativeLayout {
    /**
     * Flipped as soon as an animation starts, not when it ends, so a show() during a running hide
     * starts the reverse animation at once.
     */
    public boolean shown;
    private float savedHeight;

    public HidingLayout(Context context) {
        this(context, null);
    }

    public HidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HidingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.shown = true;
        this.savedHeight = 0;
    }

    public void hide(){
        if(this.shown) {
            this.savedHeight = this.getHeight();
            ViewTransforms.setPivotY(this, savedHeight);

            ObjectAnimator anim = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 0.0f);
            anim.setDuration(200);
            // Only the hiding animation gets a listener; the showing one runs without one.
            anim.addListener(new HidingLayoutAnimatorListener(this));
            anim.start();
            this.shown = false;
        }

    }

    public void show(){
        this.setVisibility(View.VISIBLE);
        if(!this.shown) {
            // getHeight is the laid-out height, which scaleY does not change, so the pivot stays
            // at the bottom even after a hide.
            this.savedHeight = this.getHeight();
            ViewTransforms.setPivotY(this, this.savedHeight);

            ObjectAnimator anim = ObjectAnimator.ofFloat(this, "scaleY", 0.0f, 1.0f);
            anim.setDuration(200);
            anim.start();
            this.shown = true;
        }
    }
}
