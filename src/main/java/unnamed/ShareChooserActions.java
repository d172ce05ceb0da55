package unnamed;

import com.ralnetec.models.Game;

/**
 * Actions for the share chooser. Each choice starts its share flow and then dismisses the dialog,
 * so the dialog never stays open.
 */
class ShareChooserActions implements ShareChooserListener {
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
	public void onFacebookSelected() {
		fragment.openResults(position, game);
		dialog.dismissChooser();
	}

	@Override
	public void onTwitterSelected() {
		fragment.shareOnTwitter(position, game);
		dialog.dismissChooser();
	}

	@Override
	public void onCancel() {
		dialog.dismissChooser();
	}
}
