/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.ble.f (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.BleBinderCreator writes and reads.
 */
package com.google.android.gms.fitness.ble;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class f implements Parcelable {
    public static final Parcelable.Creator<f> CREATOR = new unnamed.BleBinderCreator();

    private final int a;
    private final IBinder b;

    public f(int a, IBinder b) {
        this.a = a;
        this.b = b;
    }

    public int a() {
        return a;
    }

    public IBinder b() {
        return b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.BleBinderCreator.writeBleBinder(this, out, flags);
    }
}
