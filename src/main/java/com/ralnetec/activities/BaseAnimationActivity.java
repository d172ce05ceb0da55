package com.ralnetec.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Base of the screens that are opened on top of the main screen (comments, comparison,
 * conversation): they fade in when opened and fade out when finished.
 */
public class BaseAnimationActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
