/*
 * Serializes a DataSet into a Parcel and rebuilds it. The fields are a DataSource as field 1, a
 * DataType as field 2, an untyped list of points as field 3, a typed DataSource list as field 4
 * and the version as field 1000. writeToParcel writes them inside one object header. fromParcel
 * reads headers up to the header's end and dispatches by id, so the order in which they were
 * written does not constrain the reader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataSet;
import com.google.android.gms.fitness.DataSource;
import com.google.android.gms.fitness.DataType;
import com.google.android.gms.fitness.RawDataPoint;

import java.util.ArrayList;

public class DataSetCreator
    implements Parcelable.Creator
{

    public static void writeToParcel(DataSet dataset, Parcel parcel, int flags)
    {
        // The start position feeds finishObjectHeader below, which closes the header around the
        // five fields.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, dataset.a(), flags, false);
        ParcelWriter.writeInt(parcel, 1000, dataset.d());
        ParcelWriter.writeParcelable(parcel, 2, dataset.b(), flags, false);
        ParcelWriter.writeList(parcel, 3, dataset.e(), false);
        ParcelWriter.writeTypedList(parcel, 4, dataset.f(), false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public DataSet fromParcel(Parcel parcel)
    {
        ArrayList dataSources = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        // Only dataPoints is preallocated, so a missing field 3 gives an empty list, while a
        // missing field 4 leaves dataSources null.
        ArrayList<RawDataPoint> dataPoints = new ArrayList<>();
        DataType datatype = null;
        DataSource datasource = null;
        while (parcel.dataPosition() < end)
        {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header))
            {
            // Ids other than 1 to 4 and 1000 are skipped, not rejected.
            default:
                ParcelReader.skipField(parcel, header);
                break;

            case 1:
                datasource = ParcelReader.readParcelable(parcel, header, DataSource.CREATOR);
                break;

            case 2:
                datatype = ParcelReader.readParcelable(parcel, header, DataType.CREATOR);
                break;

            case 3:
                // readList appends into dataPoints, loading elements with this class's loader.
                ParcelReader.readList(parcel, header, dataPoints, getClass().getClassLoader());
                break;

            case 4:
                dataSources = ParcelReader.readTypedList(parcel, header, DataSource.CREATOR);
                break;

            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            }
        }

        // The loop ends at or past end, and a position beyond end means a read overran the object
        // and throws.
        if (parcel.dataPosition() != end)
        {
            throw new SafeParcelReadException("Overread allowed size end=" + end, parcel);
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
