package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/*
* 通过Animation的矩阵变换为View模拟平移、缩放、旋转和透明度。
* */
public final class ViewTransformAnimation extends Animation {
    /**
     * Build.VERSION.SDK is a string, so it is parsed here. API level 11 is Honeycomb.
     */
    public static final boolean IS_PRE_HONEYCOMB =
            Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB;

    /**
     * Holds one animation per view. Weak keys let views that have been collected drop out of the
     * cache.
     */
    private static final WeakHashMap<View, ViewTransformAnimation> cache =
            new WeakHashMap<View, ViewTransformAnimation>();

    private final Camera camera = new Camera();

    private final WeakReference<View> viewRef;
    private float alpha = 1.0f;
    private float rotationX;
    private float rotationY;
    private float rotationZ;
    private float translationX;
    private float translationY;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;

    private boolean hasPivot;
    private float pivotX;
    private float pivotY;

    private final RectF startRect = new RectF();
    private final RectF tempRect = new RectF();
    private final Matrix matrix = new Matrix();

    private ViewTransformAnimation(View view) {
        super();

        // Zero duration with fill-after keeps this transformation applied once the animation has
        // ended.
        setDuration(0);
        setFillAfter(true);
        // Installing itself as the view's animation is what makes the view draw through
        // applyTransformation.
        view.setAnimation(this);
        viewRef = new WeakReference<View>(view);
    }

    public static ViewTransformAnimation getInstance(View view) {
        ViewTransformAnimation opt = cache.get(view);
        // A new instance is built if another animation has replaced this one on the view, since
        // the cached one would no longer be applied.
        if (opt == null || opt != view.getAnimation()) {
            opt = new ViewTransformAnimation(view);
            cache.put(view, opt);
        }
        return opt;
    }

    /**
     * Order is rotation about the pivot, then scale about the pivot, then translation. Without a
     * set pivot, the pivot is the view's centre.
     */
    private void applyMatrix(Matrix m, View view) {
        final float w = view.getWidth();
        final float h = view.getHeight();
        final boolean hadPivot = hasPivot;
        final float pX = hadPivot ? pivotX : w / 2f;
        final float pY = hadPivot ? pivotY : h / 2f;

        final float rX = rotationX;
        final float rY = rotationY;
        final float rZ = rotationZ;
        if ((rX != 0) || (rY != 0) || (rZ != 0)) {
            final Camera camera = this.camera;
            camera.save();
            camera.rotateX(rX);
            camera.rotateY(rY);
            camera.rotateZ(-rZ);
            camera.getMatrix(m);
            camera.restore();
            // Moves the pivot to the origin for the camera rotation, then back again.
            m.preTranslate(-pX, -pY);
            m.postTranslate(pX, pY);
        }

        final float sX = scaleX;
        final float sY = scaleY;
        if ((sX != 1.0f) || (sY != 1.0f)) {
            m.postScale(sX, sY);
            // Scaling about the origin and then shifting keeps the pivot fixed. With w=100, pivot
            // 50 and scale 2, the shift is -(0.5)*(200-100) = -50.
            final float sPX = -(pX / w) * ((w * sX) - w);
            final float sPY = -(pY / h) * ((h * sY) - h);
            m.postTranslate(sPX, sPY);
        }

        // Translation comes last, so it is neither scaled nor rotated.
        m.postTranslate(translationX, translationY);
    }

    /**
     * Fills bounds with the transformed view area in parent coordinates, ordered so that left <=
     * right and top <= bottom.
     */
    private void computeBounds(RectF bounds, View view) {
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        Matrix m = this.matrix;
        m.reset();
        applyMatrix(m, view);
        m.mapRect(bounds);
        bounds.offset(view.getLeft(), view.getTop());
        if (bounds.right < bounds.left) {
            final float f = bounds.right;
            bounds.right = bounds.left;
            bounds.left = f;
        }
        if (bounds.bottom < bounds.top) {
            final float f = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = f;
        }
    }

    /**
     * Setters call this before changing a value and invalidateBounds after it, so the parent
     * repaints the union of the old and new areas.
     */
    private void captureBounds() {
        final View view = viewRef.get();
        if (view != null) {
            computeBounds(startRect, view);
        }
    }

    private void invalidateBounds() {
        final View view = viewRef.get();
        // A parent is required because the dirty area is in parent coordinates. floor and ceil
        // round outward so partly covered pixels are repainted.
        if ((view != null) && (view.getParent() != null)) {
            RectF tempRect = this.tempRect;
            computeBounds(tempRect, view);
            tempRect.union(startRect);
            ((View) view.getParent()).invalidate(
                    (int) Math.floor(tempRect.left),
                    (int) Math.floor(tempRect.top),
                    (int) Math.ceil(tempRect.right),
                    (int) Math.ceil(tempRect.bottom));
        }
    }

    public float getAlpha() {
        return alpha;
    }

    /**
     * Alpha does not move the bounds, so no capture/invalidate pair is needed. When the value is
     * unchanged, nothing is repainted.
     */
    public void setAlpha(float alpha) {
        if (this.alpha != alpha) {
            this.alpha = alpha;
            final View view = viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

    /**
     * Scrolling goes straight to the real view and does not pass through the matrix.
     */
    public void setScrollX(int value) {
        final View view = viewRef.get();
        if (view != null) {
            view.scrollTo(value, view.getScrollY());
        }
    }
//=====================动画相关==========================================
    /*
    * 正在做动画
    * */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // interpolatedTime is ignored. The stored fields alone define what is drawn.
        final View view = viewRef.get();
        if (view != null) {
            t.setAlpha(alpha);
            applyMatrix(t.getMatrix(), view);
        }
    }
    //============以下为各种属性的get/set方法======================

    //支点
    public float getPivotX() {
        return pivotX;
    }

    public void setPivotX(float pivotX) {
        // The first call always applies, even with the same value, because it turns off the centre
        // default. Setting only X still sets hasPivot, so Y then uses pivotY (0 by default)
        // instead of h/2.
        if (!hasPivot || (this.pivotX != pivotX)) {
            captureBounds();
            hasPivot = true;
            this.pivotX = pivotX;
            invalidateBounds();
        }
    }

    public void setScrollY(int value) {
        final View view = viewRef.get();
        if (view != null) {
            view.scrollTo(view.getScrollX(), value);
        }
    }

    public float getPivotY() {
        return pivotY;
    }

    public void setPivotY(float pivotY) {
        if (!hasPivot || (this.pivotY != pivotY)) {
            captureBounds();
            hasPivot = true;
            this.pivotY = pivotY;
            invalidateBounds();
        }
    }

    //旋转，缩放，平移，滚动
    public float getRotationZ() {
        return rotationZ;
    }

    public void setRotationZ(float rotationZ) {
        if (this.rotationZ != rotationZ) {
            captureBounds();
            this.rotationZ = rotationZ;
            invalidateBounds();
        }
    }

    public float getRotationX() {
        return rotationX;
    }

    public void setRotationX(float rotationX) {
        if (this.rotationX != rotationX) {
            captureBounds();
            this.rotationX = rotationX;
            invalidateBounds();
        }
    }

    public float getRotationY() {
        return rotationY;
    }

    public void setRotationY(float rotationY) {
        if (this.rotationY != rotationY) {
            captureBounds();
            this.rotationY = rotationY;
            invalidateBounds();
        }
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            captureBounds();
            this.scaleX = scaleX;
            invalidateBounds();
        }
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        if (this.scaleY != scaleY) {
            captureBounds();
            this.scaleY = scaleY;
            invalidateBounds();
        }
    }

    public int getScrollX() {
        final View view = this.viewRef.get();
        return view == null ? 0 : view.getScrollX();
    }

    public void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            captureBounds();//当前控件绘图区域
            this.translationX = translationX;//设置新位移
            invalidateBounds();//重绘新旧区域的并集
        }
    }

    public int getScrollY() {
        final View view = this.viewRef.get();
        return view == null ? 0 : view.getScrollY();
    }

    public void setTranslationY(float translationY) {
        if (this.translationY != translationY) {
            captureBounds();
            this.translationY = translationY;
            invalidateBounds();
        }
    }

    public float getTranslationX() {
        return translationX;
    }

    /**
     * Left is emulated through translation. Left 150 on a view laid out at 100 gives translationX
     * 50.
     */
    public void setLeft(float left) {
        final View view = viewRef.get();
        if (view != null) {
            setTranslationX(left - view.getLeft());
        }
    }

    public float getTranslationY() {
        return translationY;
    }

    public void setTop(float top) {
        final View view = viewRef.get();
        if (view != null) {
            setTranslationY(top - view.getTop());
        }
    }

    /**
     * Returns 0 once the view is gone; otherwise the layout position plus translation.
     */
    public float getLeft() {
        final View view = this.viewRef.get();
        return view == null ? 0 : view.getLeft() + translationX;
    }

    public float getTop() {
        final View view = this.viewRef.get();
        return view == null ? 0 : view.getTop() + translationY;
    }
}
