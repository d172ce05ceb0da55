/*
 * Stand-in for Google Play services' com.google.android.gms.common.api.Status (play-services-base's Status
 * needs the rest of GMS): no member of it is called, so it carries none: an empty object in the creators'
 * tagged-field format.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Status implements Parcelable {
    /** Reads an empty tagged-field object; fields it does not hold are skipped. */
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            in.setDataPosition(unnamed.ParcelReader.validateObjectHeader(in));
            return new Status();
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.ParcelWriter.finishObjectHeader(out, unnamed.ParcelWriter.beginObjectHeader(out));
    }
}
