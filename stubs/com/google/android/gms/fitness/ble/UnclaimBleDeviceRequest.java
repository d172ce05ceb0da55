/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.ble.UnclaimBleDeviceRequest (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.UnclaimBleDeviceRequestCreator writes and reads.
 */
package com.google.android.gms.fitness.ble;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.Device;

public class UnclaimBleDeviceRequest implements Parcelable {
    public static final Parcelable.Creator<UnclaimBleDeviceRequest> CREATOR = new unnamed.UnclaimBleDeviceRequestCreator();

    private final int b;
    private final Device a;

    public UnclaimBleDeviceRequest(int b, Device a) {
        this.b = b;
        this.a = a;
    }

    public int b() {
        return b;
    }

    public Device a() {
        return a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.UnclaimBleDeviceRequestCreator.writeUnclaimBleDeviceRequest(this, out, flags);
    }
}
