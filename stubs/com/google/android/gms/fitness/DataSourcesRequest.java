/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.DataSourcesRequest (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.DataSourcesRequestCreator writes and reads.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DataSourcesRequest implements Parcelable {
    public static final Parcelable.Creator<DataSourcesRequest> CREATOR = new unnamed.DataSourcesRequestCreator();

    private final int b;
    private final ArrayList<DataType> a;
    private final ArrayList<Integer> c;

    public DataSourcesRequest(int b, ArrayList<DataType> a, ArrayList<Integer> c) {
        this.b = b;
        this.a = a;
        this.c = c;
    }

    public int b() {
        return b;
    }

    public List<DataType> a() {
        return a;
    }

    public List<Integer> c() {
        return c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.DataSourcesRequestCreator.writeToParcel(this, out, flags);
    }
}
