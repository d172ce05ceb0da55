/*
 * Receives the Authorization from a backend auth request, or the RetrofitError when it fails.
 */
package unnamed;

import com.ralnetec.models.Authorization;

import retrofit.RetrofitError;

public interface AuthorizationListener {
    public void onAuthorization(Authorization token);
    public void onError(RetrofitError error);
}
