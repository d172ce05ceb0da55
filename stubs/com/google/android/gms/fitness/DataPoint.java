/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.DataPoint (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.DataPointCreator writes and reads.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public class DataPoint implements Parcelable {
    public static final Parcelable.Creator<DataPoint> CREATOR = new unnamed.DataPointCreator();

    private final int f;
    private final DataSource b;
    private final long d;
    private final long e;
    private final Value[] a;
    private final DataSource c;

    /**
     * Unlike the Play services class, which apps create through its factory methods, this stub has
     * a public constructor that stores each argument unchecked.
     */
    public DataPoint(int f, DataSource b, long d, long e, Value[] a, DataSource c) {
        this.f = f;
        this.b = b;
        this.d = d;
        this.e = e;
        this.a = a;
        this.c = c;
    }

    public int f() {
        return f;
    }

    public DataSource b() {
        return b;
    }

    public long d() {
        return d;
    }

    public long e() {
        return e;
    }

    public Value[] a() {
        return a;
    }

    public DataSource c() {
        return c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.DataPointCreator.writeDataPoint(this, out, flags);
    }
}
