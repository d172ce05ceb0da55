/*
 * Closes the share chooser dialog when the chooser reports a cancel, so nothing is shared.
 */
package unnamed;

class ChooserCancelListener implements CancelListener {
	final BaseGameListFragment fragment;
	final ShareWithDialogFragment dialog;

	ChooserCancelListener(BaseGameListFragment fragment, ShareWithDialogFragment dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onCancel() {
		dialog.dismiss();
	}
}
