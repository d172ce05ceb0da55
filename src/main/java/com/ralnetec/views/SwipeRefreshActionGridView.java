/*
 * Action grid whose grid, center action view and footer action view come from an inflated layout
 * wrapped in a SwipeRefreshLayout. The getters hand those inner views to ActionGridView and to
 * callers, in place of views the base class would build in initViews. The swipe layout is exposed
 * so callers can handle refresh gestures and the spinner.
 */
package com.ralnetec.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.GridView;

import com.ralnetec.R;

public class SwipeRefreshActionGridView extends ActionGridView {
    private SwipeRefreshLayout swipeRefreshLayout;
    private GridView gridView;
    private ActionView centerActionView;
    private ActionView footerActionView;


    public SwipeRefreshActionGridView(Context context) {
        this(context, null);
    }

    public SwipeRefreshActionGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRefreshActionGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflation runs after super returns, so all four fields stay null while the base
        // constructor is running.
        inflate(context, R.layout.refresh_footer_grid_view_layout, this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        gridView = (GridView) findViewById(R.id.grid_view);
        centerActionView = (ActionView) findViewById(R.id.center_action_view);
        footerActionView = (ActionView) findViewById(R.id.footer_action_view);
    }

    /**
     * Left empty because every view this class uses is found in its own constructor.
     */
    @Override
    protected void initViews(Context context) {


    }

    @Override
    public ActionView getCenterActionView() {
        return centerActionView;
    }

    @Override
    public ActionView getFooterActionView() {
        return footerActionView;
    }

    @Override
    public GridView getGridView() {
        return gridView;
    }

    /**
     * Returned as is, so listener and color setup for pull-to-refresh is left to the caller.
     */
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * The parameter is a string resource id, resolved through the view's context.
     */
    public void setCenterText(int textId) {
        centerActionView.setTextActionView(getContext().getString(textId));
    }
}
