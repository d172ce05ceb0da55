/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.p (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.IdNameCreator writes and reads.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public class p implements Parcelable {
    public static final Parcelable.Creator<p> CREATOR = new unnamed.IdNameCreator();

    private final int b;
    private final String a;

    public p(int b, String a) {
        this.b = b;
        this.a = a;
    }

    public int b() {
        return b;
    }

    public String a() {
        return a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.IdNameCreator.writeToParcel(this, out, flags);
    }
}
