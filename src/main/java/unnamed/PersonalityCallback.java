/*
 * Forwards a Personality reply to an ApiCallback, as UsersApi.fetchPersonality uses it for a given
 * user id. The parsed value goes to OnSuccess, and the RetrofitError goes to OnError.
 */
package unnamed;

import com.ralnetec.models.Personality;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class PersonalityCallback implements Callback<Personality> {

    final ApiCallback<Personality> listener;

    PersonalityCallback(ApiCallback<Personality> listener) {
        this.listener = listener;
    }

    @Override
    public void success(Personality personality, Response response) {
        listener.OnSuccess(personality);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.OnError(error);
    }
}
