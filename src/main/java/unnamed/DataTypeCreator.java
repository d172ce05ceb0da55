/*
 * Serializes a DataType into a Parcel and rebuilds it from a name string as field 1, a typed list
 * of DataType.Field as field 2 and the version as field 1000, inside one object header. fromParcel
 * reads headers up to the header's end and dispatches by id, so the order of fields does not
 * matter, and unknown ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataType;

import java.util.ArrayList;

public class DataTypeCreator
    implements Parcelable.Creator
{

    public static void writeToParcel(DataType datatype, Parcel parcel, int flags)
    {
        // start is handed to finishObjectHeader below, which closes the header around the three
        // fields.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, datatype.a(), false);
        ParcelWriter.writeInt(parcel, 1000, datatype.d());
        ParcelWriter.writeTypedList(parcel, 2, datatype.b(), false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public DataType fromParcel(Parcel parcel)
    {
        // If a field is absent, name and fields stay null and the version stays 0.
        ArrayList fields = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String name = null;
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
                // Each list item is decoded through DataType.Field.CREATOR, and if field 2 appears
                // twice the last list replaces the earlier one.
                fields = ParcelReader.readTypedList(parcel, header, DataType.Field.CREATOR);
                break;

            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            }
        }
        // A position beyond end means a read overran the object, and this throws rather than
        // returning.
        if (parcel.dataPosition() != end)
        {
            throw new SafeParcelReadException("Overread allowed size end=" + end, parcel);
        } else
        {
            return new DataType(versionCode, name, fields);
        }
    }

    public DataType[] newTypedArray(int size)
    {
        return new DataType[size];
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
