/*
 * Writes an object's fields into an Android Parcel in the tagged layout that ParcelReader reads
 * back. Each fixed-size writer puts one header int with the size in it and then the value. Each
 * variable-size writer reserves a header plus a placeholder size with beginVariableField, writes
 * the payload and then goes back to fill in the real length with finishVariableField. A caller
 * must write all of an object's fields between beginObjectHeader and finishObjectHeader and pass
 * the returned start position back. Every nullable writer sends null through writeNullField.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes an object as tagged fields: an object header, then per field an int header (id in the
 * low 16 bits, payload size in the high 16, or 0xFFFF there and the size in the next int) and the
 * payload. A null value is left out unless writeNull is set, which writes an empty field.
 * ParcelReader reads it back.
 */
public final class ParcelWriter {
    /**
     * The id that goes in the low 16 bits of the object's own header; its size covers every field
     * written before finishObjectHeader.
     */
    static final int OBJECT_HEADER = 0x4F45;

    private ParcelWriter() {
    }

    /**
     * Returns the position just after the reserved size int; keep it and pass it to
     * finishObjectHeader after the last field.
     */
    public static int beginObjectHeader(Parcel parcel) {
        return beginVariableField(parcel, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishVariableField(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        // The size 4 fits in the high half, so the header is one int: id 3 gives 0x00040003,
        // followed by the value.
        writeFixedHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeFixedHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeFixedHeader(parcel, id, 4);
        // A boolean takes a full 4-byte int, 1 or 0.
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginVariableField(parcel, id);
        parcel.writeString(value);
        finishVariableField(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginVariableField(parcel, id);
        parcel.writeStringList(value);
        finishVariableField(parcel, start);
    }

    public static void writeIntegerList(Parcel parcel, int id, List<Integer> value, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginVariableField(parcel, id);
        // The count comes first, then each element as an int; elements must be non-null because
        // each one is unboxed.
        parcel.writeInt(value.size());
        for (Integer i : value) {
            parcel.writeInt(i);
        }
        finishVariableField(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginVariableField(parcel, id);
        parcel.writeStrongBinder(value);
        finishVariableField(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginVariableField(parcel, id);
        // Whatever the Parcelable writes for itself is counted in this field's size.
        value.writeToParcel(parcel, flags);
        finishVariableField(parcel, start);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginVariableField(parcel, id);
        parcel.writeTypedArray(value, flags);
        finishVariableField(parcel, start);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginVariableField(parcel, id);
        parcel.writeTypedList(value);
        finishVariableField(parcel, start);
    }

    /**
     * Elements of any type Parcel.writeValue knows, each tagged with its class.
     */
    public static void writeList(Parcel parcel, int id, List value, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int start = beginVariableField(parcel, id);
        parcel.writeList(value);
        finishVariableField(parcel, start);
    }

    /**
     * With writeNull false nothing is written, so the reader finds no such field; with true it
     * gets a header of size 0 and no payload.
     */
    private static void writeNullField(Parcel parcel, int id, boolean writeNull) {
        if (writeNull) {
            writeFixedHeader(parcel, id, 0);
        }
    }

    private static void writeFixedHeader(Parcel parcel, int id, int size) {
        // The size must stay below 0xFFFF and the id within 16 bits, or they overlap; size 8 with
        // id 5 gives 0x00080005.
        parcel.writeInt(size << 16 | id);
    }

    private static int beginVariableField(Parcel parcel, int id) {
        // 0xFFFF in the high half says the size follows in the next int; the 0 only holds its
        // place until the payload is measured.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        // The returned start is the first payload byte, and the placeholder sits at start - 4.
        return parcel.dataPosition();
    }

    private static void finishVariableField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // Steps back over the placeholder to overwrite it with the payload length, then returns to
        // end so later writes append. Start 16 and end 40 write 24 at position 12.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
