/*
 * Serializes an ApplicationSensorRequest into a Parcel as id-tagged fields inside one object
 * header, and rebuilds it. writeToParcel writes a DataSource as field 1, the int from d() as field
 * 1000, a binder as field 2 and two longs as fields 3 and 4. fromParcel dispatches on each
 * header's id, so the order of fields in the parcel does not matter to the reader.
 * createFromParcel and newArray are the untyped Parcelable.Creator methods and only forward to
 * fromParcel and newTypedArray.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataSource;
import com.google.android.gms.fitness.service.ApplicationSensorRequest;

public class ApplicationSensorRequestCreator
    implements Parcelable.Creator
{

    public static void writeToParcel(ApplicationSensorRequest applicationsensorrequest, Parcel parcel, int flags)
    {
        // The start position returned here is handed to finishObjectHeader below, so every field
        // write belongs between these two calls.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, applicationsensorrequest.a(), flags, false);
        ParcelWriter.writeInt(parcel, 1000, applicationsensorrequest.d());
        ParcelWriter.writeBinder(parcel, 2, applicationsensorrequest.e(), false);
        ParcelWriter.writeLong(parcel, 3, applicationsensorrequest.b());
        ParcelWriter.writeLong(parcel, 4, applicationsensorrequest.c());
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public ApplicationSensorRequest fromParcel(Parcel parcel)
    {
        // A field missing from the parcel leaves its default: 0 for the two longs and the version,
        // null for the binder and the data source.
        long delay = 0L;
        IBinder binder = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        long interval = 0L;
        DataSource datasource = null;
        while (parcel.dataPosition() < end)
        {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header))
            {
            // Unknown ids are skipped rather than rejected, so a parcel carrying extra fields
            // still reads.
            default:
                ParcelReader.skipField(parcel, header);
                break;

            case 1:
                datasource = ParcelReader.readParcelable(parcel, header, DataSource.CREATOR);
                break;

            case 2:
                binder = ParcelReader.readBinder(parcel, header);
                break;

            case 3:
                interval = ParcelReader.readLong(parcel, header);
                break;

            case 4:
                delay = ParcelReader.readLong(parcel, header);
                break;

            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            }
        }

        // The loop stops only once dataPosition reaches or passes end, so inequality here means a
        // read ran past the object, and nothing is returned.
        if (parcel.dataPosition() != end)
        {
            throw new SafeParcelReadException("Overread allowed size end=" + end, parcel);
        } else
        {
            // Field 3, written from b(), becomes interval, and field 4, written from c(), becomes
            // delay.
            return new ApplicationSensorRequest(versionCode, datasource, binder, interval, delay);
        }
    }

    public ApplicationSensorRequest[] newTypedArray(int size)
    {
        return new ApplicationSensorRequest[size];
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
