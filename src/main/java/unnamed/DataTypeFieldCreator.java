/*
 * Serializes a DataType.Field into a Parcel and rebuilds it from a name string as field 1, an int
 * as field 2 and the version as field 1000, inside one object header. fromParcel reads headers
 * until the header's end, dispatches by id and skips ids it does not know. The constructor then
 * receives the version, name and int in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataType;

public class DataTypeFieldCreator
    implements Parcelable.Creator
{

    public static void writeToParcel(DataType.Field field, Parcel parcel, int flags)
    {
        // start is handed to finishObjectHeader below, so all three writes sit between the two
        // calls.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, field.a(), false);
        ParcelWriter.writeInt(parcel, 1000, field.c());
        ParcelWriter.writeInt(parcel, 2, field.b());
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public DataType.Field fromParcel(Parcel parcel)
    {
        // If a field is absent, kind and the version stay 0 and name stays null.
        int kind = 0;
        int end = ParcelReader.validateObjectHeader(parcel);
        String name = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) 
        {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header))
            {
            default:
                ParcelReader.skipField(parcel, header);
                break;

            case 1:
                name = ParcelReader.readString(parcel, header);
                break;

            case 2:
                kind = ParcelReader.readInt(parcel, header);
                break;

            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            }
        }
        // A position beyond end means a read overran the object, and this throws instead of
        // returning.
        if (parcel.dataPosition() != end)
        {
            throw new SafeParcelReadException("Overread allowed size end=" + end, parcel);
        } else
        {
            return new DataType.Field(versionCode, name, kind);
        }
    }

    public DataType.Field[] newTypedArray(int size)
    {
        return new DataType.Field[size];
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
