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
	public void onSuccess(final FQLResponse response) {
		// Counts the same result set, index 1, that CommonLikesAdapter lists.
		int commonLikesCount = response.data.get(1).fql_result_set.size();

		owner.setCommonLikesCount(commonLikesCount);

		owner.populateCommonLikes(response);

		owner.likesLoading.setVisibility(View.GONE);
	}

	@Override
	public void onFailure(final RetrofitError error) {
		// On failure the count shows zero and the loading view is still hidden.
		owner.setCommonLikesCount(0);
		owner.likesLoading.setVisibility(View.GONE);

		Log.e("SampleApp",
				"getCommonLikesData() " + error.getMessage());
	}
}
