/*
 * Logs in through Facebook and registers a push token with the backend. loginWithFacebook wraps
 * the caller's LoginListener in FacebookLoginHandler, which stores the API token returned by
 * requestFacebookToken. registerGcmToken sends the push token with the stored API token. One
 * RestAdapter and one ApiService are built when the class loads and are shared by every call.
 */
package unnamed;

import com.ralnetec.backend.ApiService;
import com.ralnetec.models.GCMInfo;

import retrofit.RestAdapter;

public class AuthApi {
    static RestAdapter restAdapter = new RestAdapter.Builder()
            .setRequestInterceptor(UserAgentInterceptor.create())
            .setEndpoint(new EndpointSetting("ralnetec.endpoint.app", "https://www.app.example/api/v1/"))
            .build();
    static ApiService apiService = restAdapter.create(ApiService.class);

    public static void loginWithFacebook(final LoginListener loginListener) {
        AppPreferences.setFacebookAccessToken(AppPreferences.getFacebookAccessToken());
        requestFacebookToken(new FacebookLoginHandler(loginListener));
    }

    public static void requestFacebookToken(AuthorizationListener callback) {

        // The header joins the stored Facebook token and session time: token abc with time 42
        // gives "fb_token abc:42".
        String token = "fb_token " +  AppPreferences.getFacebookAccessToken() + ":" + Long.toString(AppPreferences.getFacebookSessionTime());

        apiService.getFacebookAuthorization(token, new FacebookTokenCallback(callback));
    }

    public static void registerGcmToken(String token, AuthorizationListener listener) {

        GCMInfo info = GCMInfo.createInstance(token);
        String auth = "token " + AppPreferences.getApiToken();

        // With no stored API token the method returns without a request, so the listener is never
        // called.
        if (AppPreferences.getApiToken() == null) {
            return;
        }

        apiService.registerGcmInfo(auth, AppPreferences.getApiToken(), info, new GcmTokenCallback(listener));
    }

}
