/*
 * Registers the device for GCM on a background thread. It creates the registrar if the activity
 * has none, stores the returned registration id on the LoginActivity, then calls
 * onDeviceRegistered. It returns a status message either way.
 */
package unnamed;

import android.os.AsyncTask;

import com.ralnetec.activities.LoginActivity;

import java.io.IOException;

public class GcmRegisterTask extends AsyncTask<Void, Void, String> {

    final LoginActivity activity;

    public GcmRegisterTask(LoginActivity activity){
        this.activity = activity;

    }

    @Override
    protected String doInBackground(Void... voids) {
        String message;

        try {

             if (activity.gcm == null) {
                 // Reuses the registrar if LoginActivity already holds one, and otherwise creates
                 // it from the application context.
                 activity.gcm = GcmRegistrar.getInstance(activity.getApplicationContext());
             }

             // register is a blocking network call, which is why it runs in doInBackground.
             activity.registrationId = activity.gcm.register(LoginActivity.SENDER_ID);
             message = "Device registered, registration ID=" + activity.registrationId;

            // Runs on the background thread, and only if register succeeded. An IOException skips
            // this call and leaves registrationId unchanged.
            LoginActivity.onDeviceRegistered(activity);

        } catch (IOException ex) {
            message = "Error :" + ex.getMessage();


        }
        return message;
    }
}
