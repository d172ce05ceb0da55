package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator whose objects carry a string at id 1 and the version code at id 1000.
 */
public class IdNameCreator
    implements Parcelable.Creator
{

    /**
     * Both ids must match the cases in fromParcel. Only two fields are written.
     */
    public static void writeToParcel(com.google.android.gms.fitness.p item, Parcel parcel, int flags)
    {
        int start = SafeParcelWriter.a(parcel);
        SafeParcelWriter.a(parcel, 1, item.a(), false);
        SafeParcelWriter.a(parcel, 1000, item.b());
        SafeParcelWriter.a(parcel, start);
    }

    public com.google.android.gms.fitness.p fromParcel(Parcel parcel)
    {
        // If id 1 never appears, name stays null, and versionCode stays 0 without id 1000.
        int end = SafeParcelReader.b(parcel);
        int versionCode = 0;
        String name = null;
        while (parcel.dataPosition() < end) 
        {
            int header = SafeParcelReader.a(parcel);
            switch (SafeParcelReader.a(header))
            {
            // Every id except 1 and 1000 comes here.
            default:
                SafeParcelReader.b(parcel, header);
                break;

            case 1:
                name = SafeParcelReader.p(parcel, header);
                break;

            case 1000:
                versionCode = SafeParcelReader.g(parcel, header);
                break;
            }
        }
        // A position past end after the loop throws ParseException instead of returning.
        if (parcel.dataPosition() != end)
        {
            throw new ParseException((new StringBuilder()).append("Overread allowed size end=").append(end).toString(), parcel);
        } else
        {
            return new com.google.android.gms.fitness.p(versionCode, name);
        }
    }

    public com.google.android.gms.fitness.p[] newTypedArray(int size)
    {
        return new com.google.android.gms.fitness.p[size];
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
