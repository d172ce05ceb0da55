/*
 * Handles the server reply to an unblock request sent by BlockUserController. Failure shows a
 * short toast and logs the error. Success clears the chat user's blocked flag, restores the block
 * icon, and shows a short toast naming the user.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;
import com.ralnetec.R;

import retrofit.RetrofitError;

class UnblockUserCallback implements ApiCallback {
	final BlockUserController controller;
	UnblockUserCallback(final BlockUserController controller) {
		this.controller =controller;
	}
	@Override
	public void OnError(final RetrofitError error) {
		ToastUtils.showShortToast(
				"Could not unblock this user. Please try again later");
		Log.e("SampleApp", "ConversationFragment.blockuser() " + error.getMessage());
	}

	@Override
	public void OnSuccess(final Object result) {
		onUnblocked((JsonObject) result);
	}

	/**
	 * On success handler
	 * 
	 * @param response
	 */
	public void onUnblocked(final JsonObject response) {

		// Clearing the flag makes the next toggleBlock call send a block request.
		controller.fragment.getChatUser().setIs_blocked(false);
		// getMenu can return null, so the icon is restored only when a menu exists.
		if (controller.fragment.getMenu() != null) {
			controller.fragment.getMenu().findItem(R.id.menuitem_blockuser)
					.setIcon(
							controller.fragment.getResources().getDrawable(R.drawable.ic_blockuser));

		}
		ToastUtils.showShortToast(controller.fragment.getChatUser().getDisplay_name()
				+ " has been unblocked");
	}
}
