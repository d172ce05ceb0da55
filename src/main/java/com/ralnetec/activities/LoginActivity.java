package com.ralnetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.ralnetec.R;
import com.ralnetec.models.Authorization;
import com.ralnetec.models.User;

import retrofit.RetrofitError;
import unnamed.ApiCallback;
import unnamed.AppPreferences;
import unnamed.AuthApi;
import unnamed.AuthorizationListener;
import unnamed.FacebookSessionCallback2;
import unnamed.GcmRegisterTask;
import unnamed.GcmRegistrar;
import unnamed.GcmSetupCallback;
import unnamed.LogoRotateListener;
import unnamed.ToastUtils;

/**
 * The launcher: the logo and the Facebook login button. An open Facebook session (from the
 * button, or from the SDK's token cache at start) is traded for the API token, the device is
 * registered for push once, the current user is fetched and the main screen opens.
 */
public class LoginActivity extends ActionBarActivity {

    public static String SENDER_ID = "sample-gcm-sender";

    /**
     * Default-preferences key of the registration id that reached the backend.
     */
    private static final String PROPERTY_REG_ID = "registration_id";

    public GcmRegistrar gcm;
    public String registrationId;

    private View logo;
    private boolean gcmSetupDone = false;
    private boolean loginStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        logo = findViewById(R.id.login_logo);
        logo.setOnClickListener(new LogoRotateListener(this));
        LoginButton loginButton = (LoginButton) findViewById(R.id.login_button);
        loginButton.setSessionStatusCallback(new FacebookSessionCallback2(this));
        loginButton.setToolTipMode(LoginButton.ToolTipMode.NEVER_DISPLAY);

        // The button opens a session from the SDK's token cache when it is created; such a
        // session logs in at once.
        Session session = Session.getActiveSession();
        if (session != null && session.isOpened()) {
            onSessionStateChange(this, session, session.getState(), null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
    }

    public void onLoginFailed() {
        loginStarted = false;
        ToastUtils.showLongToast(getString(R.string.login_failed));
    }

    public static View getLogo(LoginActivity activity) {
        return activity.logo;
    }

    /**
     * An opened session is traded for the API token, once (the session reports "opened" more
     * than once); a failed one shows the failure.
     */
    public static void onSessionStateChange(LoginActivity activity, Session session, SessionState state, Exception e) {
        if (state.isOpened()) {
            if (activity.loginStarted) return;
            activity.loginStarted = true;
            AppPreferences.setFacebookAccessToken(session.getAccessToken());
            AppPreferences.setFacebookSessionTime(session.getExpirationDate().getTime());
            AuthApi.loginWithFacebook(new GcmSetupCallback(activity));
        } else if (e != null) {
            activity.onLoginFailed();
        }
    }

    /**
     * True once this screen has proceeded, so a repeated login answer does nothing.
     */
    public static boolean isGcmSetupDone(LoginActivity activity) {
        return activity.gcmSetupDone;
    }

    /**
     * True when the device has Google Play Services, which GCM registration needs.
     */
    public static boolean checkPlayServices(LoginActivity activity) {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }

    /**
     * The stored registration id, or "" when none is stored.
     */
    public static String getRegistrationId(LoginActivity activity, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PROPERTY_REG_ID, "");
    }

    public static void registerInBackground(LoginActivity activity) {
        new GcmRegisterTask(activity).execute();
    }

    /**
     * Stores the registration id, so the next login skips the registration.
     */
    public static void completeGcmSetup(LoginActivity activity) {
        PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit()
                .putString(PROPERTY_REG_ID, activity.registrationId).commit();
    }

    /**
     * Fetches and stores the current user, then opens the main screen.
     */
    public static void proceedAfterLogin(final LoginActivity activity) {
        AppPreferences.fetchUser(new ApiCallback<User>() {
            @Override
            public void OnSuccess(User user) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }

            @Override
            public void OnError(RetrofitError error) {
                activity.onLoginFailed();
            }
        });
    }

    public static void setGcmSetupDone(LoginActivity activity, boolean done) {
        activity.gcmSetupDone = done;
    }

    /**
     * Runs on GcmRegisterTask's thread. The id goes to the backend; it is stored only once the
     * backend has it, and the login proceeds either way.
     */
    public static void onDeviceRegistered(final LoginActivity activity) {
        AuthApi.registerGcmToken(activity.registrationId, new AuthorizationListener() {
            @Override
            public void onAuthorization(Authorization token) {
                completeGcmSetup(activity);
                proceedAfterLogin(activity);
                setGcmSetupDone(activity, true);
            }

            @Override
            public void onError(RetrofitError error) {
                proceedAfterLogin(activity);
                setGcmSetupDone(activity, true);
            }
        });
    }
}
