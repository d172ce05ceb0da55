/*
 * Handles a tap on the create-game proposal button: it opens the game creator, then hides the
 * proposal container.
 */
package unnamed;

import android.view.View;

class CreateGameClickListener implements View.OnClickListener {
	final BaseGameListFragment fragment;

	CreateGameClickListener(BaseGameListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
        fragment.startActivity(ActivityIntents.gameCreatorIntent(fragment.getActivity()));
        fragment.createGameContainer.hide();
	}
}
