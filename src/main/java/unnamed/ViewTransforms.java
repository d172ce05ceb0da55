package unnamed;

import android.view.View;

/**
 * Sets a view's transform property directly, or through ViewTransformAnimation before Honeycomb.
 */
public final class ViewTransforms {

    private ViewTransforms() {
    }

    public static void setPivotY(View view, float pivotY) {
        if (ViewTransformAnimation.IS_PRE_HONEYCOMB) {
            ViewTransformAnimation.getInstance(view).setPivotY(pivotY);
        } else {
            view.setPivotY(pivotY);
        }
    }
}
