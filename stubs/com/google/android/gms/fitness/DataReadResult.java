/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.DataReadResult (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.DataReadResultCreator writes and reads.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class DataReadResult implements Parcelable {
    public static final Parcelable.Creator<DataReadResult> CREATOR = new unnamed.DataReadResultCreator();

    private final int c;
    private final ArrayList<RawDataSet> e;
    private final Status b;
    private final ArrayList<RawBucket> d;
    private final int a;
    private final ArrayList<DataSource> f;
    private final ArrayList<DataType> g;

    public DataReadResult(int c, ArrayList<RawDataSet> e, Status b, ArrayList<RawBucket> d, int a, ArrayList<DataSource> f, ArrayList<DataType> g) {
        this.c = c;
        this.e = e;
        this.b = b;
        this.d = d;
        this.a = a;
        this.f = f;
        this.g = g;
    }

    public int c() {
        return c;
    }

    public List<RawDataSet> e() {
        return e;
    }

    public Status b() {
        return b;
    }

    public List<RawBucket> d() {
        return d;
    }

    public int a() {
        return a;
    }

    public List<DataSource> f() {
        return f;
    }

    public List<DataType> g() {
        return g;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.DataReadResultCreator.writeToParcel(this, out, flags);
    }
}
