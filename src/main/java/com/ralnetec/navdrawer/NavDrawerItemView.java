/*
 * Drawer row with a title and a count badge. setData writes both texts and hides the badge when
 * the count is zero, and a static getter gives outside code the badge view.
 */
package com.ralnetec.navdrawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnetec.R;

/**
 * Drawer row: the title and a count badge, which a zero count hides.
 */
public class NavDrawerItemView extends RelativeLayout {

    private TextView titleView;
    private TextView countView;

    public NavDrawerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.nav_drawer_item, this);
        titleView = (TextView) findViewById(R.id.nav_drawer_item_title);
        countView = (TextView) findViewById(R.id.nav_drawer_item_count);
    }

    public void setData(int count, String title) {
        titleView.setText(title);
        countView.setText(String.valueOf(count));
        // GONE also frees the badge's space: a count of 0 hides it, while any other value,
        // negative ones included, shows it.
        countView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Static access to the private badge, e.g. for code outside the class that changes it.
     */
    public static TextView getCountView(NavDrawerItemView itemView) {
        return itemView.countView;
    }
}
