/*
 * Forwards a Personality reply to an ApiCallback for UsersApi.fetchCurrentPersonality, which sends
 * no user id. The parsed value reaches OnSuccess without the Response, and errors reach OnError.
 */
package unnamed;

import com.ralnetec.models.Personality;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class PersonalityLoadCallback implements Callback<Personality> {

    final ApiCallback<Personality> listener;

    PersonalityLoadCallback(ApiCallback<Personality> listener) {
        this.listener = listener;
    }

    @Override
    public void success(Personality personality, Response response) {
        listener.OnSuccess(personality);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.OnError(error);
    }}
