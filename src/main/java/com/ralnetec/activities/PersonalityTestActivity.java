package com.ralnetec.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.ralnetec.R;

import unnamed.PersonalityTestView;

/**
 * Hosts the personality test. Once the answers are saved, the user goes on to the main screen,
 * which the feed closed when it sent the user here.
 */
public class PersonalityTestActivity extends ActionBarActivity implements PersonalityTestView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personality_test);
    }

    /**
     * All questions are answered: the test is reported as done to whoever started it.
     */
    @Override
    public void clear() {
        setResult(RESULT_OK);
    }

    @Override
    public void onSaved() {
        startActivity(new android.content.Intent(this, MainActivity.class));
    }
}
