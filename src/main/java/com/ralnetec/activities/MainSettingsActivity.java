package com.ralnetec.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v7.app.ActionBarActivity;

import com.facebook.Session;
import com.ralnetec.R;

import unnamed.ActivityIntents;
import unnamed.AppPreferences;

/**
 * The notification switches (stored under the keys AppPreferences and GcmIntentService read) and
 * log-out.
 */
public class MainSettingsActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_title);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }

    /**
     * Closes the Facebook session and forgets its cached token, clears what is stored and goes
     * back to the login screen.
     */
    void logOut() {
        Session session = Session.getActiveSession();
        if (session == null) {
            session = new Session(this);
        }
        session.closeAndClearTokenInformation();
        AppPreferences.clearSession();
        ActivityIntents.resetCurrentUser();
        Intent intent = ActivityIntents.loginIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public static class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.main_settings);
            findPreference("logout").setOnPreferenceClickListener(this);
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            ((MainSettingsActivity) getActivity()).logOut();
            return true;
        }
    }
}
