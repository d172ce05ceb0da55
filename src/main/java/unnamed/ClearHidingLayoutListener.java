/*
 * Click handler for the create-game proposal container: a tap on the container hides it again.
 */
package unnamed;

import android.view.View;

class ClearHidingLayoutListener implements View.OnClickListener {
	final BaseGameListFragment fragment;

	ClearHidingLayoutListener(BaseGameListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
        fragment.createGameContainer.hide();
	}
}
