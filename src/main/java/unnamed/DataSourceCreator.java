/*
 * Serializes a DataSource into a Parcel as eight id-tagged fields inside one object header, and
 * rebuilds it. Fields 1, 4 and 5 are nested parcelables (DataType, Device and
 * com.google.android.gms.fitness.a), 2 and 6 are strings, 3 is an int, 7 is a boolean and 1000 is
 * the version. fromParcel reads headers up to the end position and dispatches on each id. It then
 * passes the values to the constructor with the version first and the rest in ascending id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataSource;
import com.google.android.gms.fitness.DataType;
import com.google.android.gms.fitness.Device;

public class DataSourceCreator
    implements Parcelable.Creator
{

    public static void writeToParcel(DataSource datasource, Parcel parcel, int flags)
    {
        // start is handed to finishObjectHeader below, so every field write belongs between this
        // call and that one.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, datasource.a(), flags, false);
        ParcelWriter.writeInt(parcel, 1000, datasource.k());
        ParcelWriter.writeString(parcel, 2, datasource.c(), false);
        ParcelWriter.writeInt(parcel, 3, datasource.b());
        // Nested parcelables receive the same flags that were passed to writeToParcel.
        ParcelWriter.writeParcelable(parcel, 4, datasource.f(), flags, false);
        ParcelWriter.writeParcelable(parcel, 5, datasource.e(), flags, false);
        ParcelWriter.writeString(parcel, 6, datasource.g(), false);
        ParcelWriter.writeBoolean(parcel, 7, datasource.h());
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public DataSource fromParcel(Parcel parcel)
    {
        // Absent fields keep these defaults: false for field 7, 0 for fields 3 and 1000, and null
        // for the rest.
        boolean flag = false;
        String tag = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        com.google.android.gms.fitness.a info = null;
        Device device = null;
        int kind = 0;
        String name = null;
        DataType datatype = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end)
        {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header))
            {
            // Unrecognized ids are skipped, so extra fields do not stop the read.
            default:
                ParcelReader.skipField(parcel, header);
                break;

            case 1:
                datatype = ParcelReader.readParcelable(parcel, header, DataType.CREATOR);
                break;

            case 2:
                name = ParcelReader.readString(parcel, header);
                break;

            case 3:
                kind = ParcelReader.readInt(parcel, header);
                break;

            case 4:
                device = ParcelReader.readParcelable(parcel, header, Device.CREATOR);
                break;

            case 5:
                info = ParcelReader.readParcelable(parcel, header, com.google.android.gms.fitness.a.CREATOR);
                break;

            case 6:
                tag = ParcelReader.readString(parcel, header);
                break;

            case 7:
                flag = ParcelReader.readBoolean(parcel, header);
                break;

            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            }
        }

        // A position beyond end after the loop means a field read overran the object, and this
        // throws instead of returning.
        if (parcel.dataPosition() != end)
        {
            throw new SafeParcelReadException("Overread allowed size end=" + end, parcel);
        } else
        {
            return new DataSource(versionCode, datatype, name, kind, device, info, tag, flag);
        }
    }

    public DataSource[] newTypedArray(int size)
    {
        return new DataSource[size];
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
