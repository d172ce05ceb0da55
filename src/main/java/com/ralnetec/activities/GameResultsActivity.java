package com.ralnetec.activities;

import android.support.v7.app.ActionBarActivity;

public class GameResultsActivity extends ActionBarActivity {
}
