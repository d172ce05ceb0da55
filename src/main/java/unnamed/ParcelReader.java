/*
 * Reads fields laid out as an int header holding a field id and a payload size, followed by the
 * payload. A caller reads the object header with validateObjectHeader to learn where the object
 * ends, then calls readHeader for each field and passes that header to a typed read or to
 * skipField, since the size lives in it. Sizes that do not fit throw SafeParcelReadException.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads what ParcelWriter writes. Each read leaves the parcel at the end of its field, whatever
 * the payload consumed, so a caller can skip fields it does not know.
 */
public final class ParcelReader {

    private ParcelReader() {
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    /**
     * The field id is the low 16 bits, e.g. header 0x00080003 gives id 3.
     */
    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    private static int readSize(Parcel parcel, int header) {
        // The high 16 bits hold the payload size unless all of them are set, in which case the
        // size is the next int. Example: 0x00080003 has size 8, while 0xFFFF0003 reads its size
        // from the following int.
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return header >> 16 & 0xFFFF;
        }
        return parcel.readInt();
    }

    /**
     * Reads the object header and returns the position where the object ends.
     */
    public static int validateObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        // start is taken after the header and any extended size int, because the size counts only
        // the payload.
        int start = parcel.dataPosition();
        if (getFieldId(header) != ParcelWriter.OBJECT_HEADER) {
            throw new SafeParcelReadException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        // end below start means the sum overflowed, as with a negative size from the extended
        // form; end past dataSize means the size overruns the parcel.
        if (end < start || end > parcel.dataSize()) {
            throw new SafeParcelReadException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Must follow readHeader directly, since an extended size is read from the current
        // position; the payload is then passed over unread.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int readInt(Parcel parcel, int header) {
        // A size other than 4 throws, which catches a field of another type being read as an int.
        readFixedSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        readFixedSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        readFixedSize(parcel, header, 4);
        // Any non-zero int reads as true.
        return parcel.readInt() != 0;
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // A zero-size field reads as null and moves the parcel past nothing further.
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String value = parcel.readString();
        // The position jumps to start + size whatever readString consumed, so the next header
        // stays aligned.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList<Integer> readIntegerList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        // The payload is a count followed by that many ints.
        int count = parcel.readInt();
        ArrayList<Integer> value = new ArrayList<Integer>(count);
        for (int i = 0; i < count; i++) {
            value.add(parcel.readInt());
        }
        parcel.setDataPosition(start + size);
        return value;
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        // The creator reads from the payload's start; the position is then set to the field's end
        // regardless of what it consumed.
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * Adds the field's elements to list, as Parcel.readList does.
     */
    public static void readList(Parcel parcel, int header, List list, ClassLoader loader) {
        int size = readSize(parcel, header);
        if (size == 0) {
            // A zero-size field leaves list as it was.
            return;
        }
        int start = parcel.dataPosition();
        parcel.readList(list, loader);
        parcel.setDataPosition(start + size);
    }

    private static void readFixedSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new SafeParcelReadException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }
}
