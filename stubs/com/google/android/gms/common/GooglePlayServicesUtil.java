/*
 * Stand-in for Google Play services' availability check (play-services-base is not served): on this
 * machine the GCM stand-in (unnamed.GcmRegistrar) plays Play services' part, so they are there.
 */
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
