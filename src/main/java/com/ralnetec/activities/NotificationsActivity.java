/*
 * Shows the notifications list. onCreate sets the layout, the title and the action bar's up arrow,
 * and onOptionsItemSelected answers the arrow by finishing the activity.
 */
package com.ralnetec.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import com.ralnetec.R;

import unnamed.NotificationsFragmentListener;

/**
 * The notifications list; the list is NotificationsFragment, declared in the layout.
 */
public class NotificationsActivity extends ActionBarActivity implements NotificationsFragmentListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        setTitle(R.string.title_notifications);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen rather than starting a parent activity, so the user lands back on
        // whatever screen opened this one.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
