/*
 * Retrofit interceptor that adds to each request a User-Agent naming the app and the device's
 * Android release.
 */
package unnamed;

import android.os.Build;

import retrofit.RequestInterceptor;

public class UserAgentInterceptor implements RequestInterceptor {

    public static UserAgentInterceptor create() {
        return new UserAgentInterceptor();
    }

    @Override
    public void intercept(RequestFacade requestFacade) {
        requestFacade.addHeader("User-Agent", "BrainQuiz-2.0-Android-" + Build.VERSION.RELEASE);
    }
}
