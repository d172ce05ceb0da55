package com.ralnetec.activities;

import android.support.v7.app.ActionBarActivity;

public class MainSettingsActivity extends ActionBarActivity {
}
