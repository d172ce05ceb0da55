/*
 * Serializes a DataTypeCreateResult into a Parcel and rebuilds it from a Status as field 1, a
 * DataType as field 3 and the version as field 1000, inside one object header. No field 2 is
 * written, and fromParcel has no case for it, so an incoming id 2 is skipped like any unknown id.
 * The layout is the same as DataTypeResultCreator's.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.DataType;
import com.google.android.gms.fitness.DataTypeCreateResult;

public class DataTypeCreateResultCreator
    implements Parcelable.Creator
{

    public static void writeToParcel(DataTypeCreateResult datatypecreateresult, Parcel parcel, int flags)
    {
        // start is passed to finishObjectHeader below, so every field write belongs between these
        // two calls.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, datatypecreateresult.a(), flags, false);
        ParcelWriter.writeInt(parcel, 1000, datatypecreateresult.c());
        ParcelWriter.writeParcelable(parcel, 3, datatypecreateresult.b(), flags, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public DataTypeCreateResult fromParcel(Parcel parcel)
    {
        // Absent fields leave datatype and status null and the version 0.
        DataType datatype = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        Status status = null;
        while (parcel.dataPosition() < end)
        {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header))
            {
            default:
                ParcelReader.skipField(parcel, header);
                break;

            case 1:
                status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                break;

            case 3:
                datatype = ParcelReader.readParcelable(parcel, header, DataType.CREATOR);
                break;

            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            }
        }

        // The loop exits at or past end, and a position beyond end means a read overran the
        // object, which throws.
        if (parcel.dataPosition() != end)
        {
            throw new SafeParcelReadException("Overread allowed size end=" + end, parcel);
        } else
        {
            // The constructor takes the version, then the Status, then the DataType, matching
            // field ids 1000, 1 and 3.
            return new DataTypeCreateResult(versionCode, status, datatype);
        }
    }

    public DataTypeCreateResult[] newTypedArray(int size)
    {
        return new DataTypeCreateResult[size];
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
