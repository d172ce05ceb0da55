/*
 * Serializes a DataSourcesRequest into a Parcel and rebuilds it from three id-tagged fields: a
 * typed DataType list as field 1, an Integer list as field 2 and the version as field 1000.
 * writeToParcel wraps them in one object header. fromParcel reads headers until the header's end,
 * dispatches each by id and skips ids it does not know.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataSourcesRequest;
import com.google.android.gms.fitness.DataType;

import java.util.ArrayList;

public class DataSourcesRequestCreator
    implements Parcelable.Creator
{

    public static void writeToParcel(DataSourcesRequest datasourcesrequest, Parcel parcel, int flags)
    {
        // start is handed to finishObjectHeader below, which closes the header around the three
        // fields.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeTypedList(parcel, 1, datasourcesrequest.a(), false);
        ParcelWriter.writeInt(parcel, 1000, datasourcesrequest.b());
        ParcelWriter.writeIntegerList(parcel, 2, datasourcesrequest.c(), false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public DataSourcesRequest fromParcel(Parcel parcel)
    {
        // Both lists stay null, not empty, when their field is absent, and the version stays 0.
        ArrayList<Integer> values = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ArrayList dataTypes = null;
        while (parcel.dataPosition() < end) 
        {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header))
            {
            default:
                ParcelReader.skipField(parcel, header);
                break;

            case 1:
                // The list that readTypedList returns is assigned rather than merged, so if field
                // 1 appears twice only the last one is kept.
                dataTypes = ParcelReader.readTypedList(parcel, header, DataType.CREATOR);
                break;

            case 2:
                // values is assigned the list that readIntegerList returns, so if field 2 appears
                // twice only the last one survives.
                values = ParcelReader.readIntegerList(parcel, header);
                break;

            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            }
        }
        // A position past end after the loop throws SafeParcelReadException, with end in the message.
        if (parcel.dataPosition() != end)
        {
            throw new SafeParcelReadException("Overread allowed size end=" + end, parcel);
        } else
        {
            return new DataSourcesRequest(versionCode, dataTypes, values);
        }
    }

    public DataSourcesRequest[] newTypedArray(int size)
    {
        return new DataSourcesRequest[size];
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
