/*
 * Keeps a MyTabs strip in step with a ViewPager. Page scrolls update the strip's stored position
 * and offset, scroll it toward the matching tab and redraw it. Each event is then forwarded to the
 * strip's delegatePageListener when one is set.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.ralnetec.adapters.MyTabs;

public class TabsPageListener implements ViewPager.OnPageChangeListener {
    final MyTabs tabs;

    public TabsPageListener(MyTabs tabs) {
        this.tabs = tabs;
    }

    @Override
    public void onPageSelected(int position) {
        if (tabs.delegatePageListener != null) {
            tabs.delegatePageListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        MyTabs.setCurrentPosition(tabs, position);
        MyTabs.setCurrentPositionOffset(tabs, positionOffset);
        // The pixel offset is the tab's width times positionOffset: a 200-pixel tab at offset 0.5
        // scrolls 100 pixels past it. A tab child must exist for each page position.
        MyTabs.scrollToChild(tabs, position, (int) (MyTabs.getTabsContainer(tabs).getChildAt(position).getWidth() * positionOffset));
        tabs.invalidate();

        if (tabs.delegatePageListener != null) {
            tabs.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // When scrolling stops, the strip snaps to the pager's current tab with no offset.
            MyTabs.scrollToChild(tabs, MyTabs.getPager(tabs).getCurrentItem(), 0);
        }

        if (tabs.delegatePageListener != null) {
            tabs.delegatePageListener.onPageScrollStateChanged(state);
        }
    }
}
