/*
 * Serializes a DataTypeCreateRequest into a Parcel and rebuilds it from a string as field 1, a
 * typed list of DataType.Field as field 2 and the version as field 1000, inside one object header.
 * The layout matches DataTypeCreator field for field and differs only in the class built.
 * fromParcel reads headers until the header's end and dispatches by id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataType;
import com.google.android.gms.fitness.DataTypeCreateRequest;

import java.util.ArrayList;

public class DataTypeCreateRequestCreator
    implements Parcelable.Creator
{

    public static void writeToParcel(DataTypeCreateRequest datatypecreaterequest, Parcel parcel, int flags)
    {
        // start is later passed to finishObjectHeader, which closes the header around the three
        // fields.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, datatypecreaterequest.a(), false);
        ParcelWriter.writeInt(parcel, 1000, datatypecreaterequest.c());
        ParcelWriter.writeTypedList(parcel, 2, datatypecreaterequest.b(), false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    public DataTypeCreateRequest fromParcel(Parcel parcel)
    {
        // If field 1 or field 2 is absent, name or fields stays null, and the version stays 0.
        ArrayList fields = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String name = null;
        while (parcel.dataPosition() < end) 
        {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header))
            {
            // Ids other than 1, 2 and 1000 are skipped rather than rejected.
            default:
                ParcelReader.skipField(parcel, header);
                break;

            case 1:
                name = ParcelReader.readString(parcel, header);
                break;

            case 2:
                fields = ParcelReader.readTypedList(parcel, header, DataType.Field.CREATOR);
                break;

            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            }
        }
        // A position beyond end means a read ran past the object, and this throws rather than
        // returning.
        if (parcel.dataPosition() != end)
        {
            throw new SafeParcelReadException("Overread allowed size end=" + end, parcel);
        } else
        {
            return new DataTypeCreateRequest(versionCode, name, fields);
        }
    }

    public DataTypeCreateRequest[] newTypedArray(int size)
    {
        return new DataTypeCreateRequest[size];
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
