package unnamed;

import com.ralnetec.R;
import com.ralnetec.models.User;

import retrofit.RetrofitError;

class ComparisonUserCallback implements ApiCallback {

	final ComparisonFragment fragment;
	final Long userId;
	
	ComparisonUserCallback(ComparisonFragment fragment, final Long userId) {
		this.fragment = fragment;
		this.userId = userId;
	}

	@Override
	public void OnError(RetrofitError error) {
		
		this.fragment.actionView.showError();
	}

	@Override
	public void OnSuccess(Object result) {
		
		this.onUserLoaded((User)result);
	}	
	
	public void onUserLoaded(User user) {
		
		this.fragment.comparisonUser = user;
		// Finds the block item by position, so this needs an options menu with the block item at
		// index 1, and a non-null menu.
		if (this.fragment.comparisonUser.isIs_blocked())
			this.fragment.menu
					.getItem(1)
					.setIcon(
							this.fragment.getResources().getDrawable(
									R.drawable.ic_unblockuser));
		else
			this.fragment.menu
					.getItem(1)
					.setIcon(
							this.fragment.getResources().getDrawable(
									R.drawable.ic_blockuser));
		
		if(this.fragment.comparisonUser != null){
			
			SocialApi.getUserById(this.fragment.comparisonUser.getId().longValue(), new ComparisonDetailCallback(this));
		}
		
		// Starts the personality and likeness chains, then shows the user at once. Those chains
		// fill in their parts later.
		this.fragment.loadPersonality(this.userId);
		this.fragment.bindUserInfo();
        this.fragment.loadLikenessUser();
		this.fragment.showViews();

		this.fragment.actionView.hide();
	}
	
}
