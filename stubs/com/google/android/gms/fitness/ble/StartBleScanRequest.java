/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.ble.StartBleScanRequest (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.StartBleScanRequestCreator writes and reads.
 */
package com.google.android.gms.fitness.ble;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataType;

import java.util.ArrayList;
import java.util.List;

public class StartBleScanRequest implements Parcelable {
    public static final Parcelable.Creator<StartBleScanRequest> CREATOR = new unnamed.StartBleScanRequestCreator();

    private final int d;
    private final ArrayList<DataType> a;
    private final IBinder b;
    private final int c;

    public StartBleScanRequest(int d, ArrayList<DataType> a, IBinder b, int c) {
        this.d = d;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public int d() {
        return d;
    }

    public List<DataType> a() {
        return a;
    }

    public IBinder b() {
        return b;
    }

    public int c() {
        return c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.StartBleScanRequestCreator.writeStartBleScanRequest(this, out, flags);
    }
}
