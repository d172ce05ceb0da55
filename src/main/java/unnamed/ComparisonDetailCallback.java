/*
 * Reaches the fragment through its parent ComparisonUserCallback, which sends this request once
 * the compared user has loaded. On success it stores the returned user as likenessUser and shows
 * the percentage. On failure it zeroes both common counts and hides both spinners, as
 * UserLikenessCallback does on failure.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ralnetec.models.User;

import retrofit.RetrofitError;

class ComparisonDetailCallback implements ResultCallback<User>{
	
	final ComparisonUserCallback parent;
	
	ComparisonDetailCallback(ComparisonUserCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(User user) {
		
		this.parent.fragment.likenessUser = user;
				
		this.parent.fragment.bindLikeness();	
	}

	@Override
	public void onError(RetrofitError error) {
		
		this.parent.fragment.setCommonThingsCount(0);
		this.parent.fragment.setCommonFriendsCount(0);
		this.parent.fragment.commonLikesProgress.setVisibility(View.GONE);
		this.parent.fragment.commonFriendsProgress.setVisibility(View.GONE);
		Log.e("AppLog", "setCommonsData()" + error.getMessage());
	}

}
