/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.DataSource (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.DataSourceCreator writes and reads.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public class DataSource implements Parcelable {
    public static final Parcelable.Creator<DataSource> CREATOR = new unnamed.DataSourceCreator();

    private final int k;
    private final DataType a;
    private final String c;
    private final int b;
    private final Device f;
    private final a e;
    private final String g;
    private final boolean h;

    public DataSource(int k, DataType a, String c, int b, Device f, a e, String g, boolean h) {
        this.k = k;
        this.a = a;
        this.c = c;
        this.b = b;
        this.f = f;
        this.e = e;
        this.g = g;
        this.h = h;
    }

    public int k() {
        return k;
    }

    public DataType a() {
        return a;
    }

    public String c() {
        return c;
    }

    public int b() {
        return b;
    }

    public Device f() {
        return f;
    }

    public a e() {
        return e;
    }

    public String g() {
        return g;
    }

    public boolean h() {
        return h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.DataSourceCreator.writeToParcel(this, out, flags);
    }
}
