/*
 * Receives the positions whose dismiss animation has finished and removes each of those rows from
 * the fragment's adapter, in the order given.
 */
package unnamed;

import android.widget.AbsListView;

class ItemsVisibleHandler implements ScrollListener {
	final BaseGameListFragment fragment;

	ItemsVisibleHandler(BaseGameListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss(AbsListView absListView, int[] positions) {
		for (int position : positions) {
			fragment.removeRow(position);
		}
	}
}
