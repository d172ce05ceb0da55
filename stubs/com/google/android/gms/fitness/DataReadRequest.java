/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.DataReadRequest (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.DataReadRequestCreator writes and reads.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DataReadRequest implements Parcelable {
    public static final Parcelable.Creator<DataReadRequest> CREATOR = new unnamed.DataReadRequestCreator();

    private final int l;
    private final ArrayList<DataType> a;
    private final ArrayList<DataSource> b;
    private final long c;
    private final long d;
    private final ArrayList<DataType> e;
    private final ArrayList<DataSource> f;
    private final int g;
    private final long h;
    private final DataSource i;
    private final int j;
    private final boolean k;

    public DataReadRequest(int l, ArrayList<DataType> a, ArrayList<DataSource> b, long c, long d, ArrayList<DataType> e, ArrayList<DataSource> f, int g, long h, DataSource i, int j, boolean k) {
        this.l = l;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    public int l() {
        return l;
    }

    public List<DataType> a() {
        return a;
    }

    public List<DataSource> b() {
        return b;
    }

    public long c() {
        return c;
    }

    public long d() {
        return d;
    }

    public List<DataType> e() {
        return e;
    }

    public List<DataSource> f() {
        return f;
    }

    public int g() {
        return g;
    }

    public long h() {
        return h;
    }

    public DataSource i() {
        return i;
    }

    public int j() {
        return j;
    }

    public boolean k() {
        return k;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.DataReadRequestCreator.writeDataReadRequest(this, out, flags);
    }
}
