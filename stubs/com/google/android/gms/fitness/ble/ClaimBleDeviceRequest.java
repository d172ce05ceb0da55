/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.ble.ClaimBleDeviceRequest (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.ClaimBleDeviceRequestCreator writes and reads.
 */
package com.google.android.gms.fitness.ble;

import android.os.Parcel;
import android.os.Parcelable;

public class ClaimBleDeviceRequest implements Parcelable {
    public static final Parcelable.Creator<ClaimBleDeviceRequest> CREATOR = new unnamed.ClaimBleDeviceRequestCreator();

    private final int c;
    private final String a;
    private final BleDevice b;

    public ClaimBleDeviceRequest(int c, String a, BleDevice b) {
        this.c = c;
        this.a = a;
        this.b = b;
    }

    public int c() {
        return c;
    }

    public String a() {
        return a;
    }

    public BleDevice b() {
        return b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.ClaimBleDeviceRequestCreator.writeClaimBleDeviceRequest(this, out, flags);
    }
}
