/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.DataSourcesResult (play-services-fitness isn't served):
 * the fields, constructor and accessors that unnamed.DataSourcesResultCreator writes and reads.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class DataSourcesResult implements Parcelable {
    public static final Parcelable.Creator<DataSourcesResult> CREATOR = new unnamed.DataSourcesResultCreator();

    private final int c;
    private final ArrayList<DataSource> a;
    private final Status b;

    public DataSourcesResult(int c, ArrayList<DataSource> a, Status b) {
        this.c = c;
        this.a = a;
        this.b = b;
    }

    public int c() {
        return c;
    }

    public List<DataSource> a() {
        return a;
    }

    public Status b() {
        return b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.DataSourcesResultCreator.writeToParcel(this, out, flags);
    }
}
