package com.ralnetec.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.facebook.Session;
import com.facebook.SessionState;
import com.ralnetec.R;

import unnamed.GcmRegistrar;
import unnamed.LogoRotateListener;

/**
 * The launcher: the logo and the Facebook login button.
 * Its login flow is completed by the login issue.
 */
public class LoginActivity extends ActionBarActivity {

    public static String SENDER_ID = "1mind-gcm";

    public GcmRegistrar gcm;
    public String registrationId;

    private View logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        logo = findViewById(R.id.login_logo);
        logo.setOnClickListener(new LogoRotateListener(this));
    }

    public void onLoginFailed() {
    }

    public static View getLogo(LoginActivity a) {
        return a.logo;
    }

    public static void onSessionStateChange(LoginActivity a, Session session, SessionState state, Exception e) {
    }

    public static boolean isGcmSetupSkipped(LoginActivity a) {
        return false;
    }

    public static boolean checkPlayServices(LoginActivity a) {
        return true;
    }

    public static String getRegistrationId(LoginActivity a, Context context) {
        return "";
    }

    public static void registerInBackground(LoginActivity a) {
    }

    public static void completeGcmSetup(LoginActivity a) {
    }

    public static void proceedAfterLogin(LoginActivity a) {
    }

    public static void setGcmSetupDone(LoginActivity a, boolean done) {
    }

    public static void onDeviceRegistered(LoginActivity a) {
    }
}
