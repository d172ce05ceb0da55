/*
 * Once a Facebook session is open, shows a requests dialog built from the invite parameters
 * prepared by ComparisonNotRalneTecFragment. The dialog's result goes to InviteCompleteListener,
 * which reads owner for its context.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.Session;
import com.facebook.widget.WebDialog;

class InviteSessionCallback implements SessionListener {
	final Bundle args;
	final ComparisonNotRalneTecFragment owner;

	InviteSessionCallback(final ComparisonNotRalneTecFragment owner,
			final Bundle args) {
		this.owner = owner;
		this.args = args;
	}

	@Override
	public void onSessionOpened(final Session session) {
		WebDialog.RequestsDialogBuilder requestsDialog = new WebDialog.RequestsDialogBuilder(
				owner.getActivity(), session, args);
		requestsDialog.setOnCompleteListener(new InviteCompleteListener(this));
		requestsDialog.build().show();
	}
}
