/*
 * Shows the conversations inbox. onCreate sets the layout, the title and the action bar's up
 * arrow, and onOptionsItemSelected answers that arrow by finishing.
 */
package com.ralnetec.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import com.ralnetec.R;

/**
 * The conversations inbox; the list is MessagesFragment, declared in the layout.
 */
public class MessagesActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        setTitle(R.string.title_messages);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only closes this screen, returning to the activity below it, and the item
        // still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
