/*
 * Retry handler for the profile personality error button: it starts the personality request again,
 * then puts the action view back into its loading state.
 */
package unnamed;

import android.view.View;

class ErrorRetryClickListener implements View.OnClickListener {

    final ProfilePersonalityFragment profileFragment;

    ErrorRetryClickListener(ProfilePersonalityFragment profileFragment) {
        super();
        this.profileFragment = profileFragment;
    }

    @Override
    public void onClick(View v) {
        profileFragment.loadPersonality();
        profileFragment.actionView.showLoading();
    }
}
