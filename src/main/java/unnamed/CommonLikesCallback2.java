/*
 * Receives the common-likes query result and keeps it on the fragment, so that isDataReady and
 * onSaveInstanceState can see it, then fills the grid. On failure it shows a count of zero and
 * hides the spinner.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ralnetec.models.FQLResponse;

import retrofit.RetrofitError;

class CommonLikesCallback2 implements ResultCallback<FQLResponse>{
	final ComparisonFragment fragment;
	
	CommonLikesCallback2(ComparisonFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onResult(FQLResponse response) {
		
		this.fragment.commonLikesResponse = response;
		
		this.fragment.showCommonLikes(response);	
	}

	@Override
	public void onError(RetrofitError error) {
		
		this.fragment.setCommonThingsCount(0);
		this.fragment.commonLikesProgress.setVisibility(View.GONE);
		Log.e("AppLog", "getCommonLikesData()" + error.getMessage());	
	}

}
