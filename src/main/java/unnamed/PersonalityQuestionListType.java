/*
 * Gson type token that captures List<PersonalityTestModel.Question> so a JSON array of questions
 * can be deserialized; the constructor also stores the test fragment.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.ralnetec.fragments.PersonalityTestFragment;
import com.ralnetec.models.PersonalityTestModel;

import java.util.List;

public class PersonalityQuestionListType extends TypeToken<List<PersonalityTestModel.Question>> {

    final PersonalityTestFragment personalityTestFragment;

    public PersonalityQuestionListType(PersonalityTestFragment personalityTestFragment) {
        super();
        this.personalityTestFragment = personalityTestFragment;
    }
}
