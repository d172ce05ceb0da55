/*
 * Tab header with a title and a count badge. markNew shows the badge as "!". startBlinking posts a
 * blink runnable to a new Handler, and stopBlinking cancels it through both the handler and the
 * view's own queue, then hides the badge. Clicking the tab goes to a close listener made for this
 * tab.
 */
package com.ralnetec.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnetec.R;

import unnamed.TabViewBlinkRunnable;
import unnamed.TabViewCloseListener;

public class TabView extends RelativeLayout {

    Runnable animationRunnable;
    private Handler handler;
    private TextView titleView;
    private TextView countView;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.tab_row_view, this);
        this.titleView = (TextView) findViewById(R.id.title_tab_text_view);
        this.countView = (TextView) findViewById(R.id.count);
        setOnClickListener(new TabViewCloseListener(this));
    }

    /**
     * Static accessor that lets other classes reach the private badge view of a given tab.
     */
    public static TextView getCountView(TabView tabView) {
        return tabView.countView;
    }

    /**
     * Factory that sets the title; the title setter is private, so this is the only way to give a
     * tab its title.
     */
    public static TabView create(Context cxt, String title) {
        TabView tabView = new TabView(cxt);
        tabView.setTitle(title);
        return tabView;

    }

    private void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Returns this so it can be chained, for example create(...).markNew().
     */
    public TabView markNew() {

        countView.setVisibility(View.VISIBLE);
        countView.setText("!");

        return this;
    }

    public View startBlinking() {

        // Each call makes a new Handler and runnable, so stopBlinking cancels only the pair from
        // the latest call.
        handler = new Handler();
        animationRunnable = new TabViewBlinkRunnable(this);
        handler.post(animationRunnable);

        return this;
    }

    /**
     * startBlinking must have run first; otherwise handler is null here.
     */
    public void stopBlinking() {
        handler.removeCallbacks(animationRunnable);
        // the runnable reposts itself through the view
        removeCallbacks(animationRunnable);
        // Hiding the badge also undoes markNew.
        countView.setVisibility(GONE);

    }
}
