/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.DataInsertRequest (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.DataInsertRequestCreator writes and reads.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

public class DataInsertRequest implements Parcelable {
    public static final Parcelable.Creator<DataInsertRequest> CREATOR = new unnamed.DataInsertRequestCreator();

    private final int b;
    private final DataSet a;

    public DataInsertRequest(int b, DataSet a) {
        this.b = b;
        this.a = a;
    }

    public int b() {
        return b;
    }

    public DataSet a() {
        return a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.DataInsertRequestCreator.writeDataInsertRequest(this, out, flags);
    }
}
