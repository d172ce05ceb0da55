/*
 * Ties the fragment's hiding layout to scroll direction: scrolling up shows it and scrolling down
 * hides it; the item index is ignored.
 */
package unnamed;

class HidingLayoutVisibilityListener implements ScrollDirectionCallback {
	final BaseGameListFragment fragment;

	HidingLayoutVisibilityListener(BaseGameListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollUp(int itemIndex) {
		fragment.hidingLayout.show();
	}

	@Override
	public void onScrollDown(int itemIndex) {
		fragment.hidingLayout.hide();
	}
}
