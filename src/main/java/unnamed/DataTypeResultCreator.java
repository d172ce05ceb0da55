/*
 * Serializes a DataTypeResult into a Parcel and rebuilds it from a Status as field 1, a DataType
 * as field 3 and the version as field 1000, inside one object header. Nothing is written as field
 * 2, and the reader has no case for it, so such an id is skipped. The layout matches
 * DataTypeCreateResultCreator's.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.DataType;
import com.google.android.gms.fitness.DataTypeResult;

public class DataTypeResultCreator
    implements Parcelable.Creator
{

    public static void writeToParcel(DataTypeResult datatyperesult, Parcel parcel, int flags)
    {
        // start is passed to finishObjectHeader below, closing the header around the three fields.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, datatyperesult.a(), flags, false);
        ParcelWriter.writeInt(parcel, 1000, datatyperesult.c());
        ParcelWriter.writeParcelable(parcel, 3, datatyperesult.b(), flags, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public DataTypeResult fromParcel(Parcel parcel)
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
            // The arguments follow field ids 1000, 1 and 3, in that order.
            return new DataTypeResult(versionCode, status, datatype);
        }
    }

    public DataTypeResult[] newTypedArray(int size)
    {
        return new DataTypeResult[size];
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
