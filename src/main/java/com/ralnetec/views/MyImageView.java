/*
 * ImageView that picks its own size from the measure specs and per-instance default width and
 * height, without measuring its drawable.
 */
package com.ralnetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {

    /**
     * Defaults are in pixels and are public, so callers can change them before the next layout
     * pass.
     */
    public int defaultWidth = 300;
    public int defaultHeight = 300;


    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(defaultWidth, widthSize);
        } else {
            //Be whatever you want
            width = defaultWidth;
        }
        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(defaultHeight, heightSize);
        } else {
            //Be whatever you want
            height = defaultHeight;
        }
        // super.onMeasure is skipped, so the drawable's size plays no part. For example, width
        // AT_MOST 200 gives min(300, 200) = 200, width UNSPECIFIED gives 300, and EXACTLY 450
        // gives 450. Height follows the same rule on its own.
        setMeasuredDimension(width, height);

    }

}
