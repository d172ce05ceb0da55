/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.service.ApplicationSensorRequest (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.ApplicationSensorRequestCreator writes and reads.
 */
package com.google.android.gms.fitness.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataSource;

public class ApplicationSensorRequest implements Parcelable {
    public static final Parcelable.Creator<ApplicationSensorRequest> CREATOR = new unnamed.ApplicationSensorRequestCreator();

    private final int d;
    private final DataSource a;
    private final IBinder e;
    private final long b;
    private final long c;

    public ApplicationSensorRequest(int d, DataSource a, IBinder e, long b, long c) {
        this.d = d;
        this.a = a;
        this.e = e;
        this.b = b;
        this.c = c;
    }

    public int d() {
        return d;
    }

    public DataSource a() {
        return a;
    }

    public IBinder e() {
        return e;
    }

    public long b() {
        return b;
    }

    public long c() {
        return c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.ApplicationSensorRequestCreator.writeToParcel(this, out, flags);
    }
}
