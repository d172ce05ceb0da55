/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.Value (play-services-fitness isn't served):
 * no member of it is called, so it carries none: an empty object in the creators' tagged-field format.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public class Value implements Parcelable {
    /** Reads an empty tagged-field object; fields it does not hold are skipped. */
    public static final Parcelable.Creator<Value> CREATOR = new Parcelable.Creator<Value>() {
        @Override
        public Value createFromParcel(Parcel in) {
            in.setDataPosition(unnamed.ParcelReader.validateObjectHeader(in));
            return new Value();
        }

        @Override
        public Value[] newArray(int size) {
            return new Value[size];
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
