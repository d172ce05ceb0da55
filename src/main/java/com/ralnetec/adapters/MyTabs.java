/*
 * Builds one clickable TextView tab per pager page in a horizontal LinearLayout and draws an
 * indicator bar under the current tab. setViewPager must run before notifyDataSetChanged can work,
 * because rebuilding reads the pager's adapter. It also puts a TabsPageListener on the pager, and
 * the static accessors below expose the container, pager, position and offset to code outside the
 * class. onDraw slides the bar between the current tab and the next by the stored offset. Only the
 * position is kept across a save and restore.
 */
package com.ralnetec.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.PageSelectionListener;
import unnamed.SavedStateCreator;
import unnamed.TabsPageListener;

/**
 * Tab strip over a ViewPager: one text tab per page title and an indicator line under the current
 * tab that follows the pager's scrolling (TabsPageListener feeds it).
 */
public class MyTabs extends HorizontalScrollView implements View.OnClickListener {

    /**
     * Public so code outside the class can forward page events to it; within this class it is only
     * assigned.
     */
    public ViewPager.OnPageChangeListener delegatePageListener;

    private final LinearLayout tabsContainer;
    private ViewPager pager;
    private PageSelectionListener tabClickListener;
    private final Paint indicatorPaint = new Paint();
    /**
     * Pixel height of the indicator, fixed in the constructor.
     */
    private int indicatorHeight;
    private boolean shouldExpand;
    /**
     * Index of the tab the indicator sits under; onDraw skips drawing when no tab has this index.
     */
    private int currentPosition;
    /**
     * Fraction of the way from the current tab toward the next one; onDraw uses it only when it is
     * above zero.
     */
    private float currentPositionOffset;

    public MyTabs(Context context) {
        this(context, null);
    }

    public MyTabs(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTabs(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stretches the tab container to at least the strip's width, so weighted tabs can share
        // all of it.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the indicator would never be painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Three density-independent pixels, e.g. a density of 2.0 gives a 6-pixel bar.
        indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Replaces any page listener the pager already had.
        pager.setOnPageChangeListener(new TabsPageListener(this));
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Old tabs go first, so a rebuild does not duplicate them.
        tabsContainer.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 0, 24, 0);
            // The tag carries the page index that onClick reads back.
            tab.setTag(i);
            tab.setOnClickListener(this);
            // When expanding, zero width with weight 1 splits the width equally: 4 tabs on a
            // 400-pixel strip get 100 each. Otherwise each tab is as wide as its text plus
            // padding.
            tabsContainer.addView(tab, shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Puts the indicator under the pager's current page after a rebuild.
        currentPosition = pager.getCurrentItem();
    }

    @Override
    public void onClick(View tab) {
        // The index stored as the tag in notifyDataSetChanged.
        int position = (Integer) tab.getTag();
        if (tabClickListener != null) {
            // The click listener hears of the page before the pager moves to it.
            tabClickListener.onPageSelected(position);
        }
        pager.setCurrentItem(position);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    public void setOnTabClickListener(PageSelectionListener listener) {
        tabClickListener = listener;
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Rebuilding needs the pager's adapter, so without a pager only the flag is stored and
        // used later by setViewPager.
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    public static void setCurrentPosition(MyTabs tabs, int position) {
        tabs.currentPosition = position;
    }

    public static void setCurrentPositionOffset(MyTabs tabs, float offset) {
        tabs.currentPositionOffset = offset;
    }

    public static LinearLayout getTabsContainer(MyTabs tabs) {
        return tabs.tabsContainer;
    }

    public static ViewPager getPager(MyTabs tabs) {
        return tabs.pager;
    }

    /**
     * Scrolls the strip so that the tab at position, moved by offset pixels, is at its left edge.
     */
    public static void scrollToChild(MyTabs tabs, int position, int offset) {
        // An index with no tab, e.g. before the tabs are built, leaves the scroll where it is.
        if (tabs.tabsContainer.getChildCount() > position) {
            tabs.scrollTo(tabs.tabsContainer.getChildAt(position).getLeft() + offset, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no tab at the current index, e.g. an empty adapter, nothing is drawn.
        if (tabsContainer.getChildCount() <= currentPosition) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Between two tabs the line slides over by the pager's offset.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            // Linear blend toward the next tab: left 0, next left 200 and offset 0.25 give a left
            // edge of 50. The last tab has no next one, so it is never blended.
            left += (next.getLeft() - left) * currentPositionOffset;
            right += (next.getRight() - right) * currentPositionOffset;
        }
        // The bar spans the tab's width along the strip's bottom edge.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only the position is saved; the offset is not restored and starts at its last value or
        // zero.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.currentPosition = currentPosition;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // The restored index takes effect on the next layout and draw.
        currentPosition = savedState.currentPosition;
        requestLayout();
    }

    public static class SavedState extends BaseSavedState {
        int currentPosition;

        /**
         * Parcelable requires this static CREATOR field to rebuild the state from a parcel.
         */
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the position after the superclass state, in the same order writeToParcel writes
         * them.
         */
        public SavedState(Parcel in) {
            super(in);
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }
    }
}
