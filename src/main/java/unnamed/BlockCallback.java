/*
 * Handles the reply to the block request that ComparisonFragment.blockUser sends. On success it
 * marks the compared user blocked, switches the menu item to the unblock icon and shows a long
 * toast. On failure it shows a short toast and logs, leaving the flag and icon unchanged.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;
import com.ralnetec.R;

import retrofit.RetrofitError;

class BlockCallback implements ApiCallback {
	final ComparisonFragment fragment;

	BlockCallback(ComparisonFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnError(RetrofitError error) {

		ToastUtils.showShortToast("Could not block this user. Please try again later");
		Log.e("AppLog", "ConversationFragment.blockuser() " + error.getMessage());
	}

	@Override
	public void OnSuccess(Object result) {

		this.onBlocked((JsonObject) result);
	}

	public void onBlocked(JsonObject object) {
		this.fragment.comparisonUser.setIs_blocked(true);
		// The menu is null until onCreateOptionsMenu runs; the flag set above is still kept, and
		// that method picks the icon from it later.
		if (this.fragment.menu != null)
			this.fragment.menu
					.findItem(R.id.menuitem_blockuser)
					.setIcon(
							this.fragment.getResources().getDrawable(
									R.drawable.ic_unblockuser));
		ToastUtils.showLongToast(this.fragment.comparisonUser.getDisplay_name()
				+ " has been blocked. You will not receive messages from this user");
	}

}
