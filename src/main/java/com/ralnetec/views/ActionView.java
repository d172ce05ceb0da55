/*
 * Status panel that switches between a progress bar, an error button and an empty-list message.
 * Each show method makes the panel itself visible and exactly one of the three children visible,
 * with the other two GONE; hide clears all three children and then the panel. The error button
 * starts with an ActionViewClickListener built on this panel, and setOnErrorButtonClickListener
 * replaces it.
 */
package com.ralnetec.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnetec.R;

import unnamed.ActionViewClickListener;

public class ActionView extends RelativeLayout {

    protected Button errorButton;

    private TextView noItemsTextView;

    protected ProgressBar progressBar;

    public ActionView(Context context) {
        this(context, null);
    }

    public ActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.action_view_layout, this);
        errorButton = (Button) findViewById(R.id.error_button_action_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar_action_view);
        noItemsTextView = (TextView) findViewById(R.id.no_items_action_view);
        // Default click handling for the error button receives this panel; a later
        // setOnErrorButtonClickListener call replaces it, because a view keeps only one click
        // listener.
        errorButton.setOnClickListener(new ActionViewClickListener(this));
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        errorButton.setVisibility(View.GONE);
        noItemsTextView.setVisibility(View.GONE);
    }

    public void showError() {
        setVisibility(View.VISIBLE);
        errorButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        noItemsTextView.setVisibility(View.GONE);
    }

    public void showNoItems() {
        setVisibility(View.VISIBLE);
        noItemsTextView.setVisibility(View.VISIBLE);
        errorButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    public void hide() {
        errorButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        noItemsTextView.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    public void setOnErrorButtonClickListener(View.OnClickListener listener) {
        errorButton.setOnClickListener(listener);
    }

    /**
     * Changes only the empty-list message; that text becomes visible only through showNoItems.
     */
    public void setTextActionView(String text) {
        noItemsTextView.setText(text);
    }

}
