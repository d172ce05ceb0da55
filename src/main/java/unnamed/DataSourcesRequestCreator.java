package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataSourcesRequest;
import com.google.android.gms.fitness.DataType;

import java.util.ArrayList;

/**
 * Parcelable creator for DataSourcesRequest: id 1 holds data types, id 2 an integer list and id
 * 1000 the version code.
 */
public class DataSourcesRequestCreator
    implements Parcelable.Creator
{

    /**
     * Each id written here needs a matching case in fromParcel. The order of the writes does not
     * need to match.
     */
    public static void writeToParcel(DataSourcesRequest datasourcesrequest, Parcel parcel, int flags)
    {
        int start = SafeParcelWriter.a(parcel);
        SafeParcelWriter.c(parcel, 1, datasourcesrequest.a(), false);
        SafeParcelWriter.a(parcel, 1000, datasourcesrequest.b());
        SafeParcelWriter.a(parcel, 2, datasourcesrequest.c(), false);
        SafeParcelWriter.a(parcel, start);
    }

    public DataSourcesRequest fromParcel(Parcel parcel)
    {
        // Both lists stay null when their id is absent, since nothing is preallocated here.
        ArrayList<Integer> values = null;
        int end = SafeParcelReader.b(parcel);
        int versionCode = 0;
        ArrayList dataTypes = null;
        while (parcel.dataPosition() < end) 
        {
            int header = SafeParcelReader.a(parcel);
            switch (SafeParcelReader.a(header))
            {
            // Ids other than 1, 2 and 1000 reach this branch.
            default:
                SafeParcelReader.b(parcel, header);
                break;

            case 1:
                dataTypes = SafeParcelReader.c(parcel, header, DataType.CREATOR);
                break;

            case 2:
                values = SafeParcelReader.C(parcel, header);
                break;

            case 1000:
                versionCode = SafeParcelReader.g(parcel, header);
                break;
            }
        }
        // A position past end after the loop throws ParseException, with end in the message.
        if (parcel.dataPosition() != end)
        {
            throw new ParseException((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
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
