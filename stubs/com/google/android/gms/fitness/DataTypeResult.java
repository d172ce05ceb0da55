/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.DataTypeResult (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.DataTypeResultCreator writes and reads.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public class DataTypeResult implements Parcelable {
    public static final Parcelable.Creator<DataTypeResult> CREATOR = new unnamed.DataTypeResultCreator();

    private final int c;
    private final Status a;
    private final DataType b;

    public DataTypeResult(int c, Status a, DataType b) {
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
        unnamed.DataTypeResultCreator.writeToParcel(this, out, flags);
    }
}
