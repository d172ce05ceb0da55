/*
 * Handles the result of the Facebook requests dialog opened by InviteSessionCallback. Errors and a
 * missing request id are only logged. A returned request id shows a short toast through the owning
 * fragment's activity.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;

class InviteCompleteListener implements WebDialog.OnCompleteListener {
	final InviteSessionCallback invite;

	InviteCompleteListener(final InviteSessionCallback invite) {
		this.invite = invite;
	}

	@Override
	public void onComplete(final Bundle values,
			final FacebookException error) {
		// When error is set, values is never read.
		if (error != null) {
			if (error instanceof FacebookOperationCanceledException) {
				Log.e("SampleApp",
						"Invite friends Facebook request cancelled");
			} else {
				Log.e("SampleApp",
						"Invite friends Facebook request cancelled");
			}
		} else {

			final String requestId = values.getString("request");
			// Only a non-null "request" value counts as a sent invite.
			if (requestId != null) {
				Toast.makeText(
						invite.owner.getActivity().getApplicationContext(),
						"Invite sent successfully", Toast.LENGTH_SHORT).show();
			} else {
				Log.i("SampleApp",
						"Invite friends Facebook request cancelled");
			}
		}
	}
}
