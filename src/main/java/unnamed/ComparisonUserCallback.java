package unnamed;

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
		// A reply without a user shows the error view, as a failed request does.
		if (user == null) {
			this.fragment.actionView.showError();
			return;
		}
		// The options menu, made again here and whenever this page shows, takes the block icon.
		this.fragment.getActivity().supportInvalidateOptionsMenu();
		
		if(this.fragment.comparisonUser != null){
			
			SocialApi.getUserById(this.fragment.comparisonUser.getId(), new ComparisonDetailCallback(this));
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
