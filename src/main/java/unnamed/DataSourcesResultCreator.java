package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.DataSource;
import com.google.android.gms.fitness.DataSourcesResult;

import java.util.ArrayList;

/**
 * Parcelable creator for DataSourcesResult: id 1 holds data sources, id 2 the status and id 1000
 * the version code.
 */
public class DataSourcesResultCreator
    implements Parcelable.Creator
{

    /**
     * The reader switches on ids, so writing the version code second does not affect how it is
     * read back.
     */
    public static void writeToParcel(DataSourcesResult datasourcesresult, Parcel parcel, int flags)
    {
        int start = SafeParcelWriter.a(parcel);
        SafeParcelWriter.c(parcel, 1, datasourcesresult.a(), false);
        SafeParcelWriter.a(parcel, 1000, datasourcesresult.c());
        SafeParcelWriter.a(parcel, 2, datasourcesresult.b(), flags, false);
        SafeParcelWriter.a(parcel, start);
    }

    public DataSourcesResult fromParcel(Parcel parcel)
    {
        // status and dataSources stay null, and versionCode 0, if their ids never appear.
        Status status = null;
        int end = SafeParcelReader.b(parcel);
        int versionCode = 0;
        ArrayList dataSources = null;
        while (parcel.dataPosition() < end) 
        {
            int header = SafeParcelReader.a(parcel);
            switch (SafeParcelReader.a(header))
            {
            // Ids other than 1, 2 and 1000 land here and change nothing.
            default:
                SafeParcelReader.b(parcel, header);
                break;

            case 1:
                dataSources = SafeParcelReader.c(parcel, header, DataSource.CREATOR);
                break;

            case 2:
                status = SafeParcelReader.a(parcel, header, Status.CREATOR);
                break;

            case 1000:
                versionCode = SafeParcelReader.g(parcel, header);
                break;
            }
        }
        // Any position other than end at this point means the read went past end.
        if (parcel.dataPosition() != end)
        {
            throw new ParseException((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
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
