/*
 * Shows a tabbed pager that compares against one user. The user arrives as JSON under "User ID for
 * Comparision screen" and is passed, possibly null, to ComparisonPagerAdapter. The tab strip is
 * bound to the pager, and tab clicks go to a ComparisonPageChangeListener holding this activity.
 * That listener and other classes reach the pager and adapter through the static getters or
 * setPage. The starting page comes from the "Pager POSITION for Comparision screen" extra.
 */
package com.ralnetec.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.ralnetec.R;
import com.ralnetec.adapters.MyTabs;
import com.ralnetec.models.User;

import unnamed.ComparisonPageChangeListener;
import unnamed.ComparisonPagerAdapter;

public class ComparisonActivity extends BaseAnimationActivity {

	/* The user being compared against. */
	public User user;

	private ViewPager viewPager;
	private ComparisonPagerAdapter pagerAdapter;

	public static ViewPager getViewPager(ComparisonActivity comparisonActivity) {
		return comparisonActivity.viewPager;
	}

	public static ComparisonPagerAdapter getPagerAdapter(ComparisonActivity comparisonActivity) {
		return comparisonActivity.pagerAdapter;
	}

	/**
	 * true animates the move to the requested page.
	 */
	public void setPage(int pageNumber) {
		viewPager.setCurrentItem(pageNumber, true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comparison);
		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		String jsonUser = getIntent().getStringExtra("User ID for Comparision screen");
		user = new Gson().fromJson(jsonUser, User.class);

		// A missing user gives an empty title.
		if (user != null) setTitle(user.getDisplay_name());
		else setTitle("");
    // The adapter receives the user even when it is null.
    pagerAdapter = new ComparisonPagerAdapter(getSupportFragmentManager(), user);
		viewPager = (ViewPager) findViewById(R.id.comparisonViewPager);
		viewPager.setAdapter(pagerAdapter);

		MyTabs tabs = (MyTabs) findViewById(R.id.tabsComparison);
		tabs.setIndicatorColor(getResources().getColor(R.color.mainGreen));

		tabs.setOnTabClickListener(new ComparisonPageChangeListener(this));


		tabs.setShouldExpand(true);
		// The tabs are bound only after the pager has its adapter.
		tabs.setViewPager(viewPager);

		// A missing user or a user without an id gets no tabs.
		if (user == null || user.getId() == null) tabs.setVisibility(View.GONE);

		// Defaults to page 0 when the extra is absent.
		setPage(getIntent().getIntExtra("Pager POSITION for Comparision screen", 0));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.comparison, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}

    // Up finishes the activity without setting a result.
    if (item.getItemId() == android.R.id.home) finish();
		return super.onOptionsItemSelected(item);
	}

}
