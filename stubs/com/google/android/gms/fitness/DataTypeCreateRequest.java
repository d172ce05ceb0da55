/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.DataTypeCreateRequest (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.DataTypeCreateRequestCreator writes and reads.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DataTypeCreateRequest implements Parcelable {
    public static final Parcelable.Creator<DataTypeCreateRequest> CREATOR = new unnamed.DataTypeCreateRequestCreator();

    private final int c;
    private final String a;
    private final ArrayList<DataType.Field> b;

    public DataTypeCreateRequest(int c, String a, ArrayList<DataType.Field> b) {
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

    public List<DataType.Field> b() {
        return b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.DataTypeCreateRequestCreator.writeToParcel(this, out, flags);
    }
}
