/*
 * Receives the personality for the profile personality screen. An error shows the action view's
 * error state and sets errorLoadingData, which the fragment saves so that a restored page fetches
 * again. A non-null result stores the inner personality, shows it and clears the flag.
 */
package unnamed;

import com.ralnetec.models.Personality;

import retrofit.RetrofitError;

class PersonalityLoadCallback2 implements ApiCallback {

    final ProfilePersonalityFragment profileFragment;

    PersonalityLoadCallback2(ProfilePersonalityFragment profileFragment) {
        super();
        this.profileFragment = profileFragment;
    }

    @Override
    public void OnError(RetrofitError error) {
        profileFragment.actionView.showError();
        profileFragment.errorLoadingData = true;
    }

    @Override
    public void OnSuccess(Object result) {
        onPersonalityLoaded((Personality) result);
    }

    public void onPersonalityLoaded(Personality personality) {
        // A null result leaves both the loading state and the flag as they were.
        if (personality != null) {
            profileFragment.personality = personality.getPersonality();
            profileFragment.showPersonality();

            profileFragment.errorLoadingData = false;
        }
    }
}
