/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.DataSet (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.DataSetCreator writes and reads.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DataSet implements Parcelable {
    public static final Parcelable.Creator<DataSet> CREATOR = new unnamed.DataSetCreator();

    private final int d;
    private final DataSource a;
    private final DataType b;
    private final ArrayList<RawDataPoint> e;
    private final ArrayList<DataSource> f;

    public DataSet(int d, DataSource a, DataType b, ArrayList<RawDataPoint> e, ArrayList<DataSource> f) {
        this.d = d;
        this.a = a;
        this.b = b;
        this.e = e;
        this.f = f;
    }

    public int d() {
        return d;
    }

    public DataSource a() {
        return a;
    }

    public DataType b() {
        return b;
    }

    public List<RawDataPoint> e() {
        return e;
    }

    public List<DataSource> f() {
        return f;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.DataSetCreator.writeToParcel(this, out, flags);
    }
}
