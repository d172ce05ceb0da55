package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataSet;
import com.google.android.gms.fitness.DataSource;
import com.google.android.gms.fitness.DataType;
import com.google.android.gms.fitness.RawDataPoint;

import java.util.ArrayList;

/**
 * Parcelable creator for DataSet. It uses ids 1 to 4 plus 1000 for the version code, on both the
 * write and read side.
 */
public class DataSetCreator
    implements Parcelable.Creator
{

    /**
     * fromParcel matches these fields by id, so their order here is not binding but each id is.
     */
    public static void writeToParcel(DataSet dataset, Parcel parcel, int flags)
    {
        int start = SafeParcelWriter.a(parcel);
        SafeParcelWriter.a(parcel, 1, dataset.a(), flags, false);
        SafeParcelWriter.a(parcel, 1000, dataset.d());
        SafeParcelWriter.a(parcel, 2, dataset.b(), flags, false);
        SafeParcelWriter.d(parcel, 3, dataset.e(), false);
        SafeParcelWriter.c(parcel, 4, dataset.f(), false);
        SafeParcelWriter.a(parcel, start);
    }

    public DataSet fromParcel(Parcel parcel)
    {
        ArrayList dataSources = null;
        int end = SafeParcelReader.b(parcel);
        int versionCode = 0;
        // This list starts empty, so a missing id 3 still yields a non-null list. dataSources from
        // id 4 stays null instead.
        ArrayList<RawDataPoint> dataPoints = new ArrayList<>();
        DataType datatype = null;
        DataSource datasource = null;
        while (parcel.dataPosition() < end)
        {
            int header = SafeParcelReader.a(parcel);
            switch (SafeParcelReader.a(header))
            {
            // Ids other than 1 to 4 and 1000 reach this branch and leave every local at its
            // default.
            default:
                SafeParcelReader.b(parcel, header);
                break;

            case 1:
                datasource = SafeParcelReader.a(parcel, header, DataSource.CREATOR);
                break;

            case 2:
                datatype = SafeParcelReader.a(parcel, header, DataType.CREATOR);
                break;

            case 3:
                SafeParcelReader.a(parcel, header, dataPoints, getClass().getClassLoader());
                break;

            case 4:
                dataSources = SafeParcelReader.c(parcel, header, DataSource.CREATOR);
                break;

            case 1000:
                versionCode = SafeParcelReader.g(parcel, header);
                break;
            }
        }

        // After the loop the position is at least end, so a mismatch means it ran past end. The
        // object is built only on an exact match.
        if (parcel.dataPosition() != end)
        {
            throw new ParseException((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
        } else
        {
            return new DataSet(versionCode, datasource, datatype, dataPoints, dataSources);
        }
    }

    public DataSet[] newTypedArray(int size)
    {
        return new DataSet[size];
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
