package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataSource;
import com.google.android.gms.fitness.DataType;
import com.google.android.gms.fitness.Device;

/**
 * Parcelable creator for DataSource. Fields use ids 1 to 7, with 1000 for the version code,
 * identically in both directions.
 */
public class DataSourceCreator
    implements Parcelable.Creator
{

    /**
     * In fromParcel, ids 2 and 6 are read as strings, 3 as an int and 7 as a boolean. A type
     * change on one side must be made on the other too.
     */
    public static void writeToParcel(DataSource datasource, Parcel parcel, int flags)
    {
        int start = SafeParcelWriter.a(parcel);
        SafeParcelWriter.a(parcel, 1, datasource.a(), flags, false);
        SafeParcelWriter.a(parcel, 1000, datasource.k());
        SafeParcelWriter.a(parcel, 2, datasource.c(), false);
        SafeParcelWriter.a(parcel, 3, datasource.b());
        SafeParcelWriter.a(parcel, 4, datasource.f(), flags, false);
        SafeParcelWriter.a(parcel, 5, datasource.e(), flags, false);
        SafeParcelWriter.a(parcel, 6, datasource.g(), false);
        SafeParcelWriter.a(parcel, 7, datasource.h());
        SafeParcelWriter.a(parcel, start);
    }

    public DataSource fromParcel(Parcel parcel)
    {
        // Each local holds the value used when its id never appears: false, null or 0.
        boolean flag = false;
        String tag = null;
        int end = SafeParcelReader.b(parcel);
        com.google.android.gms.fitness.a info = null;
        Device device = null;
        int kind = 0;
        String name = null;
        DataType datatype = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end)
        {
            int header = SafeParcelReader.a(parcel);
            switch (SafeParcelReader.a(header))
            {
            // Ids other than 1 to 7 and 1000 come here and set nothing.
            default:
                SafeParcelReader.b(parcel, header);
                break;

            case 1:
                datatype = SafeParcelReader.a(parcel, header, DataType.CREATOR);
                break;

            case 2:
                name = SafeParcelReader.p(parcel, header);
                break;

            case 3:
                kind = SafeParcelReader.g(parcel, header);
                break;

            case 4:
                device = SafeParcelReader.a(parcel, header, Device.CREATOR);
                break;

            case 5:
                info = SafeParcelReader.a(parcel, header, com.google.android.gms.fitness.a.CREATOR);
                break;

            case 6:
                tag = SafeParcelReader.p(parcel, header);
                break;

            case 7:
                flag = SafeParcelReader.c(parcel, header);
                break;

            case 1000:
                versionCode = SafeParcelReader.g(parcel, header);
                break;
            }
        }

        // The loop exits only when the position is at least end, so a mismatch here means it read
        // past end.
        if (parcel.dataPosition() != end)
        {
            throw new ParseException((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
        } else
        {
            // After the version code, the arguments follow id order 1 through 7.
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
