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

/**
 * Parcelable creator for DataReadResult. The field ids in writeToParcel and fromParcel must match,
 * and 1000 carries the version code.
 */
public class DataReadResultCreator
    implements Parcelable.Creator
{

    /**
     * The reader matches fields by id, not by position, so these calls may be reordered but no id
     * may change on one side alone.
     */
    public static void writeToParcel(DataReadResult datareadresult, Parcel parcel, int flags)
    {
        int start = SafeParcelWriter.a(parcel);
        SafeParcelWriter.d(parcel, 1, datareadresult.e(), false);
        SafeParcelWriter.a(parcel, 1000, datareadresult.c());
        SafeParcelWriter.a(parcel, 2, datareadresult.b(), flags, false);
        SafeParcelWriter.d(parcel, 3, datareadresult.d(), false);
        SafeParcelWriter.a(parcel, 5, datareadresult.a());
        SafeParcelWriter.c(parcel, 6, datareadresult.f(), false);
        SafeParcelWriter.c(parcel, 7, datareadresult.g(), false);
        SafeParcelWriter.a(parcel, start);
    }

    public DataReadResult fromParcel(Parcel parcel)
    {
        int value = 0;
        ArrayList dataTypes = null;
        int end = SafeParcelReader.b(parcel);
        // Ids 1 and 3 fill these lists, which start empty, so a parcel lacking either still gives
        // a non-null list. Ids 6 and 7 stay null when absent.
        ArrayList<RawDataSet> dataSets = new ArrayList<>();
        ArrayList<RawBucket> buckets = new ArrayList<>();
        ArrayList dataSources = null;
        Status status = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end)
        {
            int header = SafeParcelReader.a(parcel);
            switch (SafeParcelReader.a(header))
            {
            // Any id with no case of its own, such as 4, reaches this branch and sets nothing.
            default:
                SafeParcelReader.b(parcel, header);
                break;

            case 1:
                SafeParcelReader.a(parcel, header, dataSets, getClass().getClassLoader());
                break;

            case 2:
                status = SafeParcelReader.a(parcel, header, Status.CREATOR);
                break;

            case 3:
                SafeParcelReader.a(parcel, header, buckets, getClass().getClassLoader());
                break;

            case 5:
                value = SafeParcelReader.g(parcel, header);
                break;

            case 6:
                dataSources = SafeParcelReader.c(parcel, header, DataSource.CREATOR);
                break;

            case 7:
                dataTypes = SafeParcelReader.c(parcel, header, DataType.CREATOR);
                break;

            case 1000:
                versionCode = SafeParcelReader.g(parcel, header);
                break;
            }
        }

        // The loop only ends once the position is at least end, so inequality here means it read
        // past end, e.g. end 120 with position 124.
        if (parcel.dataPosition() != end)
        {
            throw new ParseException((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
        } else
        {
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
