/*
 * Abstract base for list rows that bind one model of type T through ItemDataView. It only stores
 * the click and touch listeners set from outside; subclasses override the setters to attach them
 * to their own child views, calling super first so the stored field is current.
 */
package com.ralnetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.ItemDataView;

public abstract class BaseItemRow<T> extends RelativeLayout implements ItemDataView<T> {

    protected OnClickListener customItemListener;

    private OnTouchListener customTouchListener;

    public BaseItemRow(Context context) {
        this(context, null);
    }

    public BaseItemRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseItemRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCustomItemListener(OnClickListener onClickListener) {
        customItemListener = onClickListener;
    }

    public void setCustomOnTouchListener(OnTouchListener onTouchListener) {
        customTouchListener = onTouchListener;
    }

}
