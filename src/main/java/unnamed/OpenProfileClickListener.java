/*
 * Click handler for the fragment's hiding layout; a tap starts the game creator activity from the
 * fragment's host activity.
 */
package unnamed;

import android.view.View;

class OpenProfileClickListener implements View.OnClickListener {
	final BaseGameListFragment fragment;

	OpenProfileClickListener(BaseGameListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.startActivity(ActivityIntents.gameCreatorIntent(fragment.getActivity()));
	}
}
