/*
 * Receives the common friends query for ComparisonNotRalneTecFragment. The size of the second
 * result set becomes the common friends count, the whole response goes to bindCommonFriends, and
 * the progress view is hidden. On error the count is set to 0 and the progress view is still
 * hidden.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ralnetec.models.FQLResponse;

import retrofit.RetrofitError;

class CommonFriendsCallback implements ResultCallback<FQLResponse> {
	final ComparisonNotRalneTecFragment owner;

	CommonFriendsCallback(final ComparisonNotRalneTecFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(final FQLResponse response) {
		int commonFriendsCount = response.data.get(1).fql_result_set.size();

		owner.setCommonFriendsCount(commonFriendsCount);

		owner.bindCommonFriends(response);

		owner.commonFriendsProgress.setVisibility(View.GONE);
	}

	@Override
	public void onError(final RetrofitError error) {
		owner.setCommonFriendsCount(0);
		owner.commonFriendsProgress.setVisibility(View.GONE);

		Log.e("SampleApp",
				"getCommonFriendsData() " + error.getMessage());
	}
}
