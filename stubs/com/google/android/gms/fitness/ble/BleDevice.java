/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.ble.BleDevice (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.BleDeviceCreator writes and reads.
 */
package com.google.android.gms.fitness.ble;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataType;

import java.util.ArrayList;
import java.util.List;

public class BleDevice implements Parcelable {
    public static final Parcelable.Creator<BleDevice> CREATOR = new unnamed.BleDeviceCreator();

    private final int e;
    private final String a;
    private final String b;
    private final ArrayList<String> c;
    private final ArrayList<DataType> d;

    public BleDevice(int e, String a, String b, ArrayList<String> c, ArrayList<DataType> d) {
        this.e = e;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public int e() {
        return e;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public List<String> c() {
        return c;
    }

    public List<DataType> d() {
        return d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.BleDeviceCreator.writeBleDevice(this, out, flags);
    }
}
