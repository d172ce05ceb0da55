/*
 * Serializes an instance of com.google.android.gms.fitness.p into a Parcel as one string (field 1)
 * plus the version (field 1000) inside one object header, and rebuilds it. fromParcel reads
 * headers until the header's end, keeps the last value seen for each id and skips other ids.
 * newTypedArray and newArray return arrays of the given size filled with null, as the
 * Parcelable.Creator contract needs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class IdNameCreator
    implements Parcelable.Creator
{

    public static void writeToParcel(com.google.android.gms.fitness.p item, Parcel parcel, int flags)
    {
        // start is passed to finishObjectHeader below, closing the header around both fields.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, item.a(), false);
        ParcelWriter.writeInt(parcel, 1000, item.b());
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public com.google.android.gms.fitness.p fromParcel(Parcel parcel)
    {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        // If a field is absent, name stays null and the version stays 0.
        String name = null;
        while (parcel.dataPosition() < end) 
        {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header))
            {
            // Any id other than 1 or 1000 is skipped rather than rejected.
            default:
                ParcelReader.skipField(parcel, header);
                break;

            case 1:
                name = ParcelReader.readString(parcel, header);
                break;

            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            }
        }
        // A position past end after the loop throws SafeParcelReadException instead of returning.
        if (parcel.dataPosition() != end)
        {
            throw new SafeParcelReadException("Overread allowed size end=" + end, parcel);
        } else
        {
            return new com.google.android.gms.fitness.p(versionCode, name);
        }
    }

    public com.google.android.gms.fitness.p[] newTypedArray(int size)
    {
        return new com.google.android.gms.fitness.p[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
        return newTypedArray(size);
    }
}
