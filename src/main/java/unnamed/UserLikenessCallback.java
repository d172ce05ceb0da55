/*
 * Receives the compared user's record from SocialApi and stores it as likenessUser. With it set,
 * it starts both common requests, which read its Facebook id. On failure both counts show zero and
 * both spinners are hidden.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ralnetec.models.User;

import retrofit.RetrofitError;

class UserLikenessCallback implements ResultCallback<User>{

	final ComparisonFragment fragment;
	
	UserLikenessCallback(ComparisonFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(User user) {
		
		this.fragment.likenessUser = user;
		
		this.fragment.loadCommonFriends();
		this.fragment.loadCommonLikes();
		
	}

	@Override
	public void onError(RetrofitError error) {
		
		this.fragment.setCommonThingsCount(0);
		this.fragment.setCommonFriendsCount(0);
		this.fragment.commonLikesProgress.setVisibility(View.GONE);
		this.fragment.commonFriendsProgress.setVisibility(View.GONE);
		Log.e("AppLog", "setCommonsData()" + error.getMessage());
	}

}
