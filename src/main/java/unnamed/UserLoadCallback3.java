package unnamed;

import com.ralnetec.models.User;

import retrofit.RetrofitError;

class UserLoadCallback3 implements ApiCallback {

	final ComparisonUsersFragment holder;

	UserLoadCallback3(ComparisonUsersFragment holder) {
		this.holder = holder;
	}

	@Override
	public void OnError(RetrofitError exception) {	
		holder.adapter.showError(exception);
		holder.swipeRefresh.setRefreshing(false);
	}

	@Override
	public void OnSuccess(Object result) {
		
		this.applyUser((User) result);
	}
	
	/**
	 * Stores the loaded user and clears the adapter before requesting that user's games, so the
	 * new page lands in an empty list.
	 */
	public void applyUser(User user) {
		this.holder.comparisonUser = user;
		this.holder.adapter.clear();
		GamesApi.getGamesPlayedBy(15,
			this.holder.comparisonUser.getId(),this.holder.pageCallback );
		
		this.holder.swipeRefresh.setRefreshing(false);
		
	}

}
