/*
 * Handles a user fetch for ComparisonUsersFragment. On success it stores the user, empties the
 * adapter and calls GamesApi.getGamesPlayedBy with 15 and that user's id, reporting to the
 * fragment's page callback. On failure it hands the error to the adapter. Either way it stops the
 * swipe-refresh spinner.
 */
package unnamed;

import com.ralnetec.models.User;

import retrofit.RetrofitError;

class UserLoadCallback3 implements ApiCallback {

	final ComparisonUsersFragment fragment;

	UserLoadCallback3(ComparisonUsersFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void OnError(RetrofitError error) {	
		fragment.adapter.showError(error);
		fragment.swipeRefresh.setRefreshing(false);
	}

	@Override
	public void OnSuccess(Object result) {
		
		this.applyUser((User) result);
	}
	
	public void applyUser(User user) {
		this.fragment.comparisonUser = user;
		this.fragment.adapter.clear();
		GamesApi.getGamesPlayedBy(15,
			this.fragment.comparisonUser.getId(),this.fragment.pageCallback );
		
		this.fragment.swipeRefresh.setRefreshing(false);
		
	}

}
