/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.DataTypeCreateResult (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.DataTypeCreateResultCreator writes and reads.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public class DataTypeCreateResult implements Parcelable {
    public static final Parcelable.Creator<DataTypeCreateResult> CREATOR = new unnamed.DataTypeCreateResultCreator();

    private final int c;
    private final Status a;
    private final DataType b;

    public DataTypeCreateResult(int c, Status a, DataType b) {
        this.c = c;
        this.a = a;
        this.b = b;
    }

    public int c() {
        return c;
    }

    public Status a() {
        return a;
    }

    public DataType b() {
        return b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.DataTypeCreateResultCreator.writeToParcel(this, out, flags);
    }
}
