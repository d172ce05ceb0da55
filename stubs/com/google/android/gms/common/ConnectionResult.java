/*
 * Stand-in for Google Play services' ConnectionResult (play-services-base is not served): only the
 * code that GooglePlayServicesUtil answers when Play services are there.
 */
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
