/*
 * Composite layout that inflates a grid together with two ActionView status panels, one at the
 * center and one in the footer, and hands all three out through getters so the owner can fill the
 * grid and drive each panel's loading, error and empty states.
 */
package com.ralnetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.ralnetec.R;

public class ActionGridView extends RelativeLayout {

    private ActionView centerActionView;

    private ActionView footerActionView;

    private GridView gridView;

    public ActionGridView(Context context) {
        this(context, null);
    }

    public ActionGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    protected void initViews(Context context) {
        // Inflating with this view as root attaches the layout's children directly to it, so the
        // findViewById lookups below search those children; a lookup returns null if the layout
        // lacks that id.
        inflate(context, R.layout.footer_grid_view_layout, this);
        gridView = (GridView) findViewById(R.id.grid_view);
        centerActionView = (ActionView) findViewById(R.id.center_action_view);
        footerActionView = (ActionView) findViewById(R.id.footer_action_view);
    }

    public ActionView getCenterActionView() {
        return centerActionView;
    }

    public ActionView getFooterActionView() {
        return footerActionView;
    }

    public GridView getGridView() {
        return gridView;
    }

}
