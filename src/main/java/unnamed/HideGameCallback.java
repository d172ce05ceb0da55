/*
 * Handles the reply to a request to hide one row. On success the row at the stored position is
 * animated out through clearRow, and the adapter removes it once the animation ends. On error the
 * error's message appears as a long toast and the row stays.
 */
package unnamed;

import com.google.gson.JsonObject;

import retrofit.RetrofitError;

class HideGameCallback implements ApiCallback<JsonObject> {
	final BaseGameListFragment fragment;
	final int position;

	HideGameCallback(BaseGameListFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void OnError(RetrofitError error) {
		ToastUtils.showLongToast(error.getMessage());
	}

	@Override
	public void OnSuccess(JsonObject jsonObject) {
		handleResponse(jsonObject);
	}

	public void handleResponse(JsonObject model) {
		fragment.clearRow(this.position);
	}
}
