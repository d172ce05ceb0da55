/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.RawDataSet (play-services-fitness isn't served):
 * no member of it is called, so it carries none: an empty object in the creators' tagged-field format.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public class RawDataSet implements Parcelable {
    /** Reads an empty tagged-field object; fields it does not hold are skipped. */
    public static final Parcelable.Creator<RawDataSet> CREATOR = new Parcelable.Creator<RawDataSet>() {
        @Override
        public RawDataSet createFromParcel(Parcel in) {
            in.setDataPosition(unnamed.ParcelReader.validateObjectHeader(in));
            return new RawDataSet();
        }

        @Override
        public RawDataSet[] newArray(int size) {
            return new RawDataSet[size];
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
