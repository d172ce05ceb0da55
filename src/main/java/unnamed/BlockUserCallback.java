/*
 * Handles the server reply to a block request sent by BlockUserController. On failure it shows a
 * short toast and logs the error. On success it marks the conversation's chat user as blocked,
 * swaps the block menu icon for the unblock drawable, and shows a long toast naming the user.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;
import com.ralnetec.R;

import retrofit.RetrofitError;

class BlockUserCallback implements ApiCallback {
	final BlockUserController controller;
	BlockUserCallback(final BlockUserController controller) {
		this.controller =controller;
	}
	@Override
	public void OnError(final RetrofitError error) {
		ToastUtils.showShortToast(
				"Could not block this user. Please try again later");
		Log.e("SampleApp", "ConversationFragment.blockuser() " + error.getMessage());
	}

	@Override
	public void OnSuccess(final Object result) {
		onBlocked((JsonObject) result);
	}

	/**
	 * On success handler
	 * 
	 * @param response
	 */
	public void onBlocked(final JsonObject response) {

		// Setting the local flag makes the next toggleBlock call choose unblockUser.
		controller.fragment.getChatUser().setIs_blocked(true);
		// getMenu can return null, so the icon is swapped only when a menu exists.
		if (controller.fragment.getMenu() != null) {
			controller.fragment.getMenu().findItem(R.id.menuitem_blockuser)
					.setIcon(
							controller.fragment.getResources().getDrawable(
									R.drawable.ic_unblockuser));

		}
		ToastUtils.showLongToast(controller.fragment.getChatUser().getDisplay_name()
				+ " has been blocked. "
				+ "You will not receive messages from this user");
	}
}
