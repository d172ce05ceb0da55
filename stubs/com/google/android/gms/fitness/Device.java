/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.Device (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.DeviceCreator writes and reads.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public class Device implements Parcelable {
    public static final Parcelable.Creator<Device> CREATOR = new unnamed.DeviceCreator();

    private final int h;
    private final String a;
    private final String b;
    private final String c;
    private final String g;
    private final int d;

    public Device(int h, String a, String b, String c, String g, int d) {
        this.h = h;
        this.a = a;
        this.b = b;
        this.c = c;
        this.g = g;
        this.d = d;
    }

    public int h() {
        return h;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public String c() {
        return c;
    }

    public String g() {
        return g;
    }

    public int d() {
        return d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.DeviceCreator.writeToParcel(this, out, flags);
    }
}
