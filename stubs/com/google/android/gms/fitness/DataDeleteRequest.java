/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.DataDeleteRequest (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.DataDeleteRequestCreator writes and reads.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DataDeleteRequest implements Parcelable {
    public static final Parcelable.Creator<DataDeleteRequest> CREATOR = new unnamed.DataDeleteRequestCreator();

    private final int h;
    private final long a;
    private final long b;
    private final ArrayList<DataSource> c;
    private final ArrayList<DataType> d;
    private final ArrayList<Session> e;
    private final boolean f;
    private final boolean g;

    /**
     * Unlike the Play services class, which apps build through its Builder, this stub has a public
     * constructor that takes every field as given and checks none of them.
     */
    public DataDeleteRequest(int h, long a, long b, ArrayList<DataSource> c, ArrayList<DataType> d, ArrayList<Session> e, boolean f, boolean g) {
        this.h = h;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public int h() {
        return h;
    }

    public long a() {
        return a;
    }

    public long b() {
        return b;
    }

    public List<DataSource> c() {
        return c;
    }

    public List<DataType> d() {
        return d;
    }

    public List<Session> e() {
        return e;
    }

    public boolean f() {
        return f;
    }

    public boolean g() {
        return g;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.DataDeleteRequestCreator.writeDataDeleteRequest(this, out, flags);
    }
}
