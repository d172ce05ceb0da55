package com.ralnetec.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;

import com.ralnetec.R;

import unnamed.ProfileTabsAdapter;

/**
 * The user's own profile: personality, the game lists and the blocked users, one tab each.
 * The "PAGE" extra picks the tab it opens on.
 */
public class ProfileActivity extends ActionBarActivity {

    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        pager = (ViewPager) findViewById(R.id.profile_pager);
        ProfileTabsAdapter adapter = new ProfileTabsAdapter(getSupportFragmentManager());
        pager.setOffscreenPageLimit(adapter.getCount());
        pager.setAdapter(adapter);
        pager.setCurrentItem(getIntent().getIntExtra("PAGE", 0));
    }
}
