/*
 * Passes the reply of GamesApi.getPersonalityTest to an ApiCallback. The PersonalityTestModel body
 * goes through handleSuccess to OnSuccess, a RetrofitError goes to OnError, and the Response is
 * ignored.
 */
package unnamed;

import com.ralnetec.models.PersonalityTestModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class PersonalityTestCallback implements Callback<PersonalityTestModel> {
    final ApiCallback callback;

    PersonalityTestCallback(ApiCallback callback) {
        this.callback = callback;
    }

    public void handleSuccess(PersonalityTestModel body, Response response) {
        callback.OnSuccess(body);
    }

    public void failure(RetrofitError error) {
        callback.OnError(error);
    }

    public void success(PersonalityTestModel personalityModel, Response response) {
        handleSuccess(personalityModel, response);
    }
}
