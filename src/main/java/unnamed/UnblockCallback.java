/*
 * Handles the reply to the unblock request that ComparisonFragment.unblockUser sends. On success
 * it clears the blocked flag, switches the menu item back to the block icon and shows a short
 * toast. On failure it shows a toast and logs, leaving the flag and icon unchanged.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonObject;
import com.ralnetec.R;

import retrofit.RetrofitError;

class UnblockCallback implements ApiCallback {

	final ComparisonFragment fragment;

	UnblockCallback(ComparisonFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnError(RetrofitError error) {

		ToastUtils.showShortToast("Could not unblock this user. Please try again later");
		Log.e("AppLog", "ConversationFragment.blockuser() " + error.getMessage());
	}

	@Override
	public void OnSuccess(Object result) {

		this.onUnblocked((JsonObject) result);
	}

	public void onUnblocked(JsonObject object) {

		this.fragment.comparisonUser.setIs_blocked(false);
		// The menu is null until onCreateOptionsMenu runs; the cleared flag is still kept, and
		// that method picks the icon from it later.
		if (this.fragment.menu != null)
			this.fragment.menu
					.findItem(R.id.menuitem_blockuser).setIcon(
							this.fragment.getResources().getDrawable(R.drawable.ic_blockuser));
		ToastUtils.showShortToast(this.fragment.comparisonUser.getDisplay_name()
				+ " has been unblocked");
	}

}
