/*
 * Runs a swipeable app tour in a ViewPager, with five dot indicators showing progress. Pages come
 * from TourPagerAdapter, and an AppTourPageTransformer and an AppTourPageChangeListener both
 * receive this activity. Other classes reach the indicators through the static setPage. The dots
 * are lit cumulatively, so they show how far the user has come rather than only the current page.
 * The back key steps the pager back a page and leaves the tour only from the first page.
 */
package com.ralnetec.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

import com.ralnetec.R;

import unnamed.AppTourPageChangeListener;
import unnamed.AppTourPageTransformer;
import unnamed.TourPagerAdapter;

public class AppTourActivity extends ActionBarActivity {

	/**
	 * Null until onCreate assigns it.
	 */
	private ViewPager pager = null;

	/**
	 * The five dots are null until bindViews runs, and every indicator method dereferences them.
	 */
	private TextView indicatorDot1 = null;
	private TextView indicatorDot2 = null;
	private TextView indicatorDot3 = null;
	private TextView indicatorDot4 = null;
	private TextView indicatorDot5 = null;

	/**
	 * Static and given the activity explicitly, so a caller holding only the activity can update
	 * the dots.
	 */
	public static void setPage(AppTourActivity activity, int pageNumber) {
		activity.updateIndicators(pageNumber);
	}

	/**
	 * All dots are dimmed first, and then dots 1 through page + 1 are lit. For example, page 2
	 * lights dots 1, 2 and 3 and leaves 4 and 5 dimmed. A page outside 0 to 4 matches no case and
	 * leaves every dot dimmed.
	 */
	private void updateIndicators(int page) {
		dimIndicators();
		switch (page) {
		case 0:
			this.indicatorDot1
					.setBackgroundResource(R.drawable.apptour_indicator_dot);
			break;
		case 1:
			this.indicatorDot1
					.setBackgroundResource(R.drawable.apptour_indicator_dot);
			this.indicatorDot2
					.setBackgroundResource(R.drawable.apptour_indicator_dot);
			break;
		case 2:
			this.indicatorDot1
					.setBackgroundResource(R.drawable.apptour_indicator_dot);
			this.indicatorDot2
					.setBackgroundResource(R.drawable.apptour_indicator_dot);
			this.indicatorDot3
					.setBackgroundResource(R.drawable.apptour_indicator_dot);
			break;
		case 3:
			this.indicatorDot1
					.setBackgroundResource(R.drawable.apptour_indicator_dot);
			this.indicatorDot2
					.setBackgroundResource(R.drawable.apptour_indicator_dot);
			this.indicatorDot3
					.setBackgroundResource(R.drawable.apptour_indicator_dot);
			this.indicatorDot4
					.setBackgroundResource(R.drawable.apptour_indicator_dot);
			break;
		case 4:
			this.indicatorDot1
					.setBackgroundResource(R.drawable.apptour_indicator_dot);
			this.indicatorDot2
					.setBackgroundResource(R.drawable.apptour_indicator_dot);
			this.indicatorDot3
					.setBackgroundResource(R.drawable.apptour_indicator_dot);
			this.indicatorDot4
					.setBackgroundResource(R.drawable.apptour_indicator_dot);
			this.indicatorDot5
					.setBackgroundResource(R.drawable.apptour_indicator_dot);
			break;
		}
	}

	private void bindViews() {
		this.indicatorDot1 = (TextView) findViewById(R.id.indicator_dot1);
		this.indicatorDot2 = (TextView) findViewById(R.id.indicator_dot2);
		this.indicatorDot3 = (TextView) findViewById(R.id.indicator_dot3);
		this.indicatorDot4 = (TextView) findViewById(R.id.indicator_dot4);
		this.indicatorDot5 = (TextView) findViewById(R.id.indicator_dot5);
	}

	/**
	 * Resets all five dots, so a dot lit for a later page goes dark again when the user moves
	 * back.
	 */
	private void dimIndicators() {
		this.indicatorDot1
				.setBackgroundResource(R.drawable.apptour_indicator_dot_dimmed);
		this.indicatorDot2
				.setBackgroundResource(R.drawable.apptour_indicator_dot_dimmed);
		this.indicatorDot3
				.setBackgroundResource(R.drawable.apptour_indicator_dot_dimmed);
		this.indicatorDot4
				.setBackgroundResource(R.drawable.apptour_indicator_dot_dimmed);
		this.indicatorDot5
				.setBackgroundResource(R.drawable.apptour_indicator_dot_dimmed);
	}

	@Override
	public void onBackPressed() {
		if (pager == null)
			super.onBackPressed();

		// On the first page, back behaves as usual. On any other page it moves the pager one page
		// back instead.
		if (pager.getCurrentItem() == 0) {
			super.onBackPressed();
		} else {
			pager.setCurrentItem(pager.getCurrentItem() - 1);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apptour);
		// This must follow setContentView, because findViewById only finds views in the inflated
		// layout.
		bindViews();

		this.pager = (ViewPager) findViewById(R.id.apptour_pager);

		TourPagerAdapter adapter = new TourPagerAdapter(getSupportFragmentManager());
		// The transformer is given the activity, and false keeps the default drawing order of the
		// pages.
		this.pager.setPageTransformer(false, new AppTourPageTransformer(this));
		this.pager.setAdapter(adapter);
		this.pager.setOnPageChangeListener(new AppTourPageChangeListener(this));
	}
}
