/*
 * Reacts to the three choices of the share chooser dialog. The Facebook and Twitter choices start
 * the fragment's matching share for the stored row, and each choice, including later, then
 * dismisses the dialog.
 */
package unnamed;

import com.ralnetec.models.Game;

class ShareChooserActions implements GameOptionsListener {
	final BaseGameListFragment fragment;
	final int position;
	final Game game;
	final ShareWithDialogFragment dialog;

	ShareChooserActions(BaseGameListFragment fragment, int position, Game game, ShareWithDialogFragment dialog) {
		this.fragment = fragment;
		this.position = position;
		this.game = game;
		this.dialog = dialog;
	}

	@Override
	public void onShareFacebook() {
		fragment.shareOnFacebook(position, game);
		dialog.dismiss();
	}

	@Override
	public void onShareTwitter() {
		fragment.shareOnTwitter(position, game);
		dialog.dismiss();
	}

	@Override
	public void onShareLater() {
		dialog.dismiss();
	}
}
