/*
 * Receives the loaded Facebook user for ComparisonNotRalneTecFragment and stores it as
 * comparisonUser. It then binds the user info, starts the common data loads, shows the likeness
 * and invite button, and reveals the scroll view. On error the action view shows an error instead.
 */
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
	public void onResult(final User result) {
		// Must be set first; every following step reads owner.comparisonUser.
		owner.comparisonUser = result;

		owner.bindUserInfo();
		owner.showViews();
		owner.loadCommonData();
		owner.bindLikeness();
		owner.showInviteButton();
		// The action view is hidden only after every bind and show step has run.
		owner.actionView.hide();
		owner.scrollView.setVisibility(View.VISIBLE);

	}

	@Override
	public void onError(final RetrofitError error) {
		owner.actionView.showError();
	}
}
