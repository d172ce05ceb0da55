/*
 * Serializes a Device into a Parcel and rebuilds it from four strings as fields 1 to 4, an int as
 * field 5 and the version as field 1000, wrapped in one object header. fromParcel reads headers
 * until the header's end and dispatches on each id. The constructor takes the version first, then
 * the values in ascending id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.Device;

public class DeviceCreator
    implements Parcelable.Creator
{

    public static void writeToParcel(Device device, Parcel parcel, int flags)
    {
        // start is handed to finishObjectHeader below, so every write belongs between the two
        // calls.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, device.a(), false);
        ParcelWriter.writeInt(parcel, 1000, device.h());
        ParcelWriter.writeString(parcel, 2, device.b(), false);
        ParcelWriter.writeString(parcel, 3, device.c(), false);
        // On the writing side, field 4 comes from g() and field 5 from d(), so the getter letters
        // do not follow id order.
        ParcelWriter.writeString(parcel, 4, device.g(), false);
        ParcelWriter.writeInt(parcel, 5, device.d());
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public Device fromParcel(Parcel parcel)
    {
        // If a field is absent, the strings stay null and kind and the version stay 0.
        int kind = 0;
        String extra = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        String detail = null;
        String secondaryName = null;
        String primaryName = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) 
        {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header))
            {
            // Unknown ids are skipped, so extra fields do not stop the read.
            default:
                ParcelReader.skipField(parcel, header);
                break;

            case 1:
                primaryName = ParcelReader.readString(parcel, header);
                break;

            case 2:
                secondaryName = ParcelReader.readString(parcel, header);
                break;

            case 3:
                detail = ParcelReader.readString(parcel, header);
                break;

            case 4:
                extra = ParcelReader.readString(parcel, header);
                break;

            case 5:
                kind = ParcelReader.readInt(parcel, header);
                break;

            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            }
        }
        // A position beyond end means a read overran the object, and this throws rather than
        // returning.
        if (parcel.dataPosition() != end)
        {
            throw new SafeParcelReadException("Overread allowed size end=" + end, parcel);
        } else
        {
            return new Device(versionCode, primaryName, secondaryName, detail, extra, kind);
        }
    }

    public Device[] newTypedArray(int size)
    {
        return new Device[size];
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
