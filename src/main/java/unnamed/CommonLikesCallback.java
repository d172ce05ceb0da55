/*
 * Receives the common likes query for ComparisonNotRalneTecFragment. The size of the second result
 * set becomes the common things count, the response goes to bindCommonLikes, and the progress view
 * is hidden. On error the count is set to 0 and the progress view is still hidden.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ralnetec.models.FQLResponse;

import retrofit.RetrofitError;

class CommonLikesCallback implements ResultCallback<FQLResponse> {
	final ComparisonNotRalneTecFragment owner;

	CommonLikesCallback(final ComparisonNotRalneTecFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(final FQLResponse response) {
		int commonLikesCount = response.data.get(1).fql_result_set.size();

		owner.setCommonThingsCount(commonLikesCount);

		owner.bindCommonLikes(response);

		owner.commonLikesProgress.setVisibility(View.GONE);
	}

	@Override
	public void onError(final RetrofitError error) {
		owner.setCommonThingsCount(0);
		owner.commonLikesProgress.setVisibility(View.GONE);

		Log.e("SampleApp",
				"getCommonLikesData() " + error.getMessage());
	}
}
