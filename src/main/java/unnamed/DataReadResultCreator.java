/*
 * Serializes a DataReadResult into a Parcel and rebuilds it, using the same id-tagged field scheme
 * as the other creators. The fields are two untyped lists (ids 1 and 3), a Status (2), an int (5),
 * typed lists of DataSource and DataType (6 and 7) and the version (1000). fromParcel loops over
 * headers until the end position taken from the object header, then calls the seven-argument
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.DataReadResult;
import com.google.android.gms.fitness.DataSource;
import com.google.android.gms.fitness.DataType;
import com.google.android.gms.fitness.RawBucket;
import com.google.android.gms.fitness.RawDataSet;

import java.util.ArrayList;

public class DataReadResultCreator
    implements Parcelable.Creator
{

    public static void writeToParcel(DataReadResult dataReadResult, Parcel parcel, int flags)
    {
        // start is paired with finishObjectHeader below, and all seven field writes sit between
        // the two calls.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeList(parcel, 1, dataReadResult.e(), false);
        ParcelWriter.writeInt(parcel, 1000, dataReadResult.c());
        ParcelWriter.writeParcelable(parcel, 2, dataReadResult.b(), flags, false);
        ParcelWriter.writeList(parcel, 3, dataReadResult.d(), false);
        ParcelWriter.writeInt(parcel, 5, dataReadResult.a());
        ParcelWriter.writeTypedList(parcel, 6, dataReadResult.f(), false);
        ParcelWriter.writeTypedList(parcel, 7, dataReadResult.g(), false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public DataReadResult fromParcel(Parcel parcel)
    {
        int value = 0;
        ArrayList dataTypes = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        // dataSets and buckets start as empty lists that readList fills in place. An absent field
        // 1 or 3 therefore gives an empty list, while absent fields 6 and 7 leave dataSources and
        // dataTypes null.
        ArrayList<RawDataSet> dataSets = new ArrayList<>();
        ArrayList<RawBucket> buckets = new ArrayList<>();
        ArrayList dataSources = null;
        Status status = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end)
        {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header))
            {
            // No case reads id 4, so a field with that id is skipped here like any other
            // unrecognized id.
            default:
                ParcelReader.skipField(parcel, header);
                break;

            case 1:
                // Elements are appended to dataSets and resolved with this creator's class loader.
                ParcelReader.readList(parcel, header, dataSets, getClass().getClassLoader());
                break;

            case 2:
                status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                break;

            case 3:
                ParcelReader.readList(parcel, header, buckets, getClass().getClassLoader());
                break;

            case 5:
                value = ParcelReader.readInt(parcel, header);
                break;

            case 6:
                dataSources = ParcelReader.readTypedList(parcel, header, DataSource.CREATOR);
                break;

            case 7:
                dataTypes = ParcelReader.readTypedList(parcel, header, DataType.CREATOR);
                break;

            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            }
        }

        // Reaching here with dataPosition beyond end means a field read overran the object, which
        // throws rather than returning partial data.
        if (parcel.dataPosition() != end)
        {
            throw new SafeParcelReadException("Overread allowed size end=" + end, parcel);
        } else
        {
            // The int from field 5 is passed fifth, after buckets and before the two typed lists.
            return new DataReadResult(versionCode, dataSets, status, buckets, value, dataSources, dataTypes);
        }
    }

    public DataReadResult[] newTypedArray(int size)
    {
        return new DataReadResult[size];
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
