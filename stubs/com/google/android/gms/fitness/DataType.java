/*
 * Stand-in for Google Play services' com.google.android.gms.fitness.DataType and DataType.Field
 * (play-services-fitness isn't served): the fields, constructors and accessors that
 * unnamed.DataTypeCreator and unnamed.DataTypeFieldCreator write and read.
 */
package com.google.android.gms.fitness;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DataType implements Parcelable {
    public static final Parcelable.Creator<DataType> CREATOR = new unnamed.DataTypeCreator();

    private final int d;
    private final String a;
    private final ArrayList<Field> b;

    public DataType(int d, String a, ArrayList<Field> b) {
        this.d = d;
        this.a = a;
        this.b = b;
    }

    public int d() {
        return d;
    }

    public String a() {
        return a;
    }

    public List<Field> b() {
        return b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.DataTypeCreator.writeToParcel(this, out, flags);
    }

    public static class Field implements Parcelable {
        public static final Parcelable.Creator<Field> CREATOR = new unnamed.DataTypeFieldCreator();

        private final int c;
        private final String a;
        private final int b;

        public Field(int c, String a, int b) {
            this.c = c;
            this.a = a;
            this.b = b;
        }

        public int c() {
            return c;
        }

        public String a() {
            return a;
        }

        public int b() {
            return b;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            unnamed.DataTypeFieldCreator.writeToParcel(this, out, flags);
        }
    }
}
