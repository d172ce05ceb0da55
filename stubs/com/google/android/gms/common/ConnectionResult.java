/*
 * Stand-in for Google Play services' ConnectionResult (play-services-base is not served): the one
 * code that LoginActivity reads.
 */
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
}
