/*
 * Serializes a DataSourcesResult into a Parcel and rebuilds it from a typed DataSource list as
 * field 1, a Status as field 2 and the version as field 1000, all inside one object header.
 * fromParcel reads headers until the header's end, dispatches on each id and passes the version,
 * list and status to the constructor in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.DataSource;
import com.google.android.gms.fitness.DataSourcesResult;

import java.util.ArrayList;

public class DataSourcesResultCreator
    implements Parcelable.Creator
{

    public static void writeToParcel(DataSourcesResult dataSourcesResult, Parcel parcel, int flags)
    {
        // start goes to finishObjectHeader, so the three field writes stay between these calls.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeTypedList(parcel, 1, dataSourcesResult.a(), false);
        ParcelWriter.writeInt(parcel, 1000, dataSourcesResult.c());
        ParcelWriter.writeParcelable(parcel, 2, dataSourcesResult.b(), flags, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public DataSourcesResult fromParcel(Parcel parcel)
    {
        // Missing fields leave status and dataSources null and the version 0.
        Status status = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ArrayList dataSources = null;
        while (parcel.dataPosition() < end) 
        {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header))
            {
            default:
                ParcelReader.skipField(parcel, header);
                break;

            case 1:
                // If field 1 appears twice, the later list overwrites the earlier one, since the
                // result is assigned rather than merged.
                dataSources = ParcelReader.readTypedList(parcel, header, DataSource.CREATOR);
                break;

            case 2:
                status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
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
            return new DataSourcesResult(versionCode, dataSources, status);
        }
    }

    public DataSourcesResult[] newTypedArray(int size)
    {
        return new DataSourcesResult[size];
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
