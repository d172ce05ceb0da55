/*
 * Relays each Facebook session status change, with the session, the new state and any error, to
 * LoginActivity.onSessionStateChange for the stored activity.
 */
package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;
import com.ralnetec.activities.LoginActivity;

public class FacebookSessionCallback2 implements Session.StatusCallback {

    final LoginActivity activity;
    public FacebookSessionCallback2(LoginActivity activity){

        this.activity = activity;
    }

    @Override
    public void call(Session session, SessionState state, Exception e) {
        LoginActivity.onSessionStateChange(activity, session, state, e);
    }
}
