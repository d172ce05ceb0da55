/*
 * Loads a fetched personality test into the test fragment. On an error it only shows a long toast.
 * On success it replaces the adapter's questions with the test's questions and records the test on
 * the fragment. It then marks the list complete and refreshes the progress display.
 */
package unnamed;

import com.ralnetec.fragments.PersonalityTestFragment;
import com.ralnetec.models.PersonalityTestModel;

import retrofit.RetrofitError;

public class PersonalityResultCallback implements ApiCallback {

    final PersonalityTestFragment personalityTestFragment;

    public PersonalityResultCallback(PersonalityTestFragment personalityTestFragment) {
        super();
        this.personalityTestFragment = personalityTestFragment;
    }

    @Override
    public void OnError(RetrofitError e) {
        ToastUtils.showLongToast(e.getMessage());
    }

    @Override
    public void OnSuccess(Object result) {
        showResult((PersonalityTestModel) result);
    }

    public void showResult(PersonalityTestModel personality) {
        // Clearing first means a repeated load replaces the questions rather than appending a
        // second copy.
        personalityTestFragment.adapter.clear();
        PersonalityTestFragment.setLoadedTest(personalityTestFragment, personality);

        personalityTestFragment.adapter.addItems(personality.pt.questions);
        // The test comes whole, so there is no next page to load.
        personalityTestFragment.adapter.setEndReached();
        personalityTestFragment.refreshProgress();
    }
}
