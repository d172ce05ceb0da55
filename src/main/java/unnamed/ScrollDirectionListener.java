/*
 * Turns list scroll events into up and down callbacks. It tracks the top pixel of the first
 * visible child while the same item stays first.
 */
package unnamed;

import android.widget.AbsListView;

final class ScrollDirectionListener implements AbsListView.OnScrollListener {
	final ScrollDirectionCallback callback;
	int lastTop;
	int lastPosition;

	ScrollDirectionListener(ScrollDirectionCallback callback) {
		this.callback = callback;
		lastTop = -1;
		lastPosition = 0;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		if (callback == null || view.getChildAt(0) == null)
			return;

		int pixelsToDismiss = 20;
		int top = view.getChildAt(0).getTop();
		if (lastPosition == firstVisibleItem) {
			// Moves of 20 pixels or less keep lastTop, so small moves add up. From lastTop 0, tops
			// of 15 then 25 fire onScrollUp(25) only at 25.
			if (Math.abs(top - lastTop) > pixelsToDismiss) {
				if (top > lastTop) {
					callback.onScrollUp(top - lastTop);
					lastTop = top;
				} else if (top < lastTop) {
					callback.onScrollDown(top - lastTop);
					lastTop = top;
				}
			}
		} else {
			// A new first item only resets the baseline; no callback fires.
			lastPosition = firstVisibleItem;
			lastTop = top;
		}
	}
}
