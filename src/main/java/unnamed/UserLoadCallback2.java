package unnamed;

import android.view.View;

import com.ralnetec.models.User;

import retrofit.RetrofitError;

class UserLoadCallback2 implements ResultCallback<User> {
	final ComparisonNotRalneTecFragment owner;

	UserLoadCallback2(final ComparisonNotRalneTecFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(final User result) {
		// Must be set first; every following step reads owner.user.
		owner.user = result;

		owner.computeComparison();
		owner.loadCommonData();
		owner.showLikeness();
		owner.showInviteButton();
		owner.loader.hide();
		owner.contentView.setVisibility(View.VISIBLE);

	}

	@Override
	public void onFailure(final RetrofitError error) {
		// On failure the content view stays hidden, and only the loader shows an error.
		owner.loader.showError();
	}
}
