package com.ralnetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout with its own size rule, defaulting to 100 by 100.
 */
public class TotLayout extends LinearLayout {
    public int defaultWidth = 100;
    public int defaultHeight = 100;

    public TotLayout(Context context) {
        super(context);
    }

    public TotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * EXACTLY takes the given size, AT_MOST caps the default (AT_MOST 80 gives 80, AT_MOST 150
     * gives 100), UNSPECIFIED uses the default. super.onMeasure then measures the children within
     * that exact size.
     */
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
        // Changing defaultWidth/defaultHeight takes effect at the next measure.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));


    }

}
