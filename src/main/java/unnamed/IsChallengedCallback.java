/*
 * Converts Retrofit's outcome for an IsChallenged reply into ApiCallback calls.
 * UsersApi.challengeUser uses it, so its listener receives the server's IsChallenged on success or
 * the RetrofitError on failure.
 */
package unnamed;

import com.ralnetec.models.IsChallenged;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

final class IsChallengedCallback implements Callback<IsChallenged> {

    final ApiCallback<IsChallenged> listener;

    IsChallengedCallback(ApiCallback<IsChallenged> listener) {
        this.listener = listener;
    }

    @Override
    public void success(IsChallenged isChallenged, Response response) {
        listener.OnSuccess(isChallenged);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.OnError(error);
    }
}
