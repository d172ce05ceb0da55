/*
 * Decides what happens after login. Failure clears the login flag and tells the activity. On
 * success with setup not yet done and Play Services available, a stored registration id finishes
 * setup at once, while an empty one starts background registration. Without Play Services, setup
 * finishes with no id. The static login flag is set true at the end of every success.
 */
package unnamed;

import android.util.Log;

import com.ralnetec.activities.LoginActivity;

public class GcmSetupCallback implements LoginListener
{
    final LoginActivity activity;
    public GcmSetupCallback(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onLoginFailure() {
        ActivityIntents.loggedIn = false;
        activity.onLoginFailed();

    }


    @Override
    public void onLoginSuccess() {

        // When setup is already done, only the login flag below changes.
        if(LoginActivity.isGcmSetupDone(activity)){

        }

        else{
            if(LoginActivity.checkPlayServices(activity)){
                activity.gcm = GcmRegistrar.getInstance(activity);
                activity.registrationId = LoginActivity.getRegistrationId(activity, activity.getApplicationContext());

                // Empty means no id is stored. Registration then runs asynchronously, and setup is
                // not marked done here.
                if(activity.registrationId.isEmpty()){
                    LoginActivity.registerInBackground(activity);

                }

                else {
                    // completeGcmSetup runs before proceedAfterLogin, and the done flag is set
                    // last.
                    LoginActivity.completeGcmSetup(activity);
                    LoginActivity.proceedAfterLogin(activity);
                    LoginActivity.setGcmSetupDone(activity, true);

                }

            }

            else{

                LoginActivity.completeGcmSetup(activity);
                LoginActivity.proceedAfterLogin(activity);
                LoginActivity.setGcmSetupDone(activity, true);
                Log.i("GCM", "No valid Google Play Services APK found.");

            }
        }

        // Set even while registration is still running in the background.
        ActivityIntents.loggedIn = true;

    }
}
