/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.Bucket (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.BucketCreator writes and reads.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Bucket implements Parcelable {
    public static final Parcelable.Creator<Bucket> CREATOR = new unnamed.BucketCreator();

    private final int g;
    private final long a;
    private final long b;
    private final Session c;
    private final int d;
    private final ArrayList<DataSet> e;
    private final int f;

    /**
     * Unlike the Play services class, which apps do not construct directly, this stub has a public
     * constructor that stores each argument as given, with no checks.
     */
    public Bucket(int g, long a, long b, Session c, int d, ArrayList<DataSet> e, int f) {
        this.g = g;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public int g() {
        return g;
    }

    public long a() {
        return a;
    }

    public long b() {
        return b;
    }

    public Session c() {
        return c;
    }

    public int d() {
        return d;
    }

    public List<DataSet> e() {
        return e;
    }

    public int f() {
        return f;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.BucketCreator.writeBucket(this, out, flags);
    }
}
