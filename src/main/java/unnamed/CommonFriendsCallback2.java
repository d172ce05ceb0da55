/*
 * Receives the common-friends query result and keeps it on the fragment, so that isDataReady and
 * onSaveInstanceState can see it, then fills the grid. On failure it shows a count of zero and
 * hides the spinner.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ralnetec.models.FQLResponse;

import retrofit.RetrofitError;

class CommonFriendsCallback2 implements ResultCallback<FQLResponse>{

	final ComparisonFragment fragment;
	
	CommonFriendsCallback2(ComparisonFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(FQLResponse response) {
		
		this.fragment.commonFriendsResponse = response;
		
		this.fragment.showCommonFriends(response);
	}

	@Override
	public void onError(RetrofitError error) {
		
		this.fragment.setCommonFriendsCount(0);
		this.fragment.commonFriendsProgress.setVisibility(View.GONE);
		Log.e("AppLog", "getCommonFriendsData()" + error.getMessage());
	}
}
