package com.ralnetec.activities;

import android.support.v7.app.ActionBarActivity;

/**
 * Base of the screens that are opened on top of the main screen (comments, comparison, conversation).
 */
public class BaseAnimationActivity extends ActionBarActivity {
}
