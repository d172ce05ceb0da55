/*
 * Once a save request succeeds, tells the fragment's listener and closes the hosting activity. A
 * failure goes to the adapter's showError instead, and the screen stays open.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.ralnetec.fragments.PersonalityTestFragment;

import retrofit.RetrofitError;

public class PersonalitySaveCallback implements ApiCallback {

    final PersonalityTestFragment personalityTestFragment;

    public PersonalitySaveCallback(PersonalityTestFragment personalityTestFragment) {
        super();
        this.personalityTestFragment = personalityTestFragment;
    }


    @Override
    public void OnError(RetrofitError e) {
        personalityTestFragment.adapter.showError(e);
    }

    @Override
    public void OnSuccess(Object result) {
        saveAndFinish((JsonObject) result);
    }

    public void saveAndFinish(JsonObject result) {
            // The listener is told before finish, while the activity still exists; the JSON result
            // itself is not read.
            personalityTestFragment.listener.onSaved();
        personalityTestFragment.getActivity().finish();
    }
}
