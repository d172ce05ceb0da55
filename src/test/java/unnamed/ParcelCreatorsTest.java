/*
 * Round-trips fitness parcelable types through their CREATORs and checks how the tagged-field
 * reader handles unusual input. bytes marshals one write of an object, and roundTrip writes, reads
 * back from the start, requires the read to stop exactly at the end of the data, and then compares
 * the bytes of writing the copy with the original. source builds a DataSource with a nested
 * DataType, Field and Device, so nested objects and lists get exercised. The last two tests build
 * a parcel by hand with ParcelWriter to include an unknown tag, and cut a written parcel short to
 * expect SafeParcelReadException.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.DataPoint;
import com.google.android.gms.fitness.DataReadRequest;
import com.google.android.gms.fitness.DataReadResult;
import com.google.android.gms.fitness.DataSource;
import com.google.android.gms.fitness.DataSourcesRequest;
import com.google.android.gms.fitness.DataType;
import com.google.android.gms.fitness.Device;
import com.google.android.gms.fitness.RawBucket;
import com.google.android.gms.fitness.RawDataSet;
import com.google.android.gms.fitness.Value;
import com.google.android.gms.fitness.a;
import com.google.android.gms.fitness.ble.BleDevice;
import com.google.android.gms.fitness.ble.ClaimBleDeviceRequest;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the creators need none of the app
public class ParcelCreatorsTest {

    /**
     * Copies the items into a new ArrayList, because Arrays.asList gives a fixed-size list that is
     * not an ArrayList.
     */
    static <T> ArrayList<T> list(T... items) {
        return new ArrayList<T>(Arrays.asList(items));
    }

    /**
     * Each call writes to a fresh parcel, so two objects that write the same fields give equal
     * arrays; the parcel is recycled before returning.
     */
    static byte[] bytes(Parcelable object) {
        Parcel parcel = Parcel.obtain();
        object.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /** Writes, reads back through the type's CREATOR to the object's end, and compares the bytes written again. */
    static <T extends Parcelable> T roundTrip(T object, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        object.writeToParcel(parcel, 0);
        // Rewinds to the first written byte; without this the creator would start reading at the
        // end of the data.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // A creator that skips too little or reads too far leaves the position somewhere other
        // than the data size.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        // Comparing the rewritten bytes shows that every field survived, without relying on equals
        // in these types.
        assertArrayEquals(bytes(object), bytes(read));
        return read;
    }

    static DataSource source(String name) {
        // Every source shares this one-field steps type and the same device, so only the name
        // passed in tells sources apart after reading.
        DataType steps = new DataType(1, "steps", list(new DataType.Field(1, "count", 1)));
        return new DataSource(2, steps, name, 3, new Device(1, "maker", "model", "v1", "uid", 2), new a(), "tag", true);
    }

    @Test
    public void eachFamilyComesBackAsWritten() {
        DataPoint point = roundTrip(new DataPoint(1, source("raw"), 10L, 20L, new Value[]{new Value(), new Value()}, source("derived")), DataPoint.CREATOR);
        // c() of the point gives the second source, and that source's c() gives its name, so
        // "derived" shows the two sources were not swapped.
        assertEquals("derived", point.c().c());
        assertEquals(2, point.a().length);

        // An empty DataType list sits among filled ones, so a zero-length list must also read back
        // as written.
        DataReadRequest request = roundTrip(new DataReadRequest(1, list(source("x").a()), list(source("y")), 3L, 4L,
                new ArrayList<DataType>(), list(source("z")), 7, 8L, source("w"), 10, true), DataReadRequest.CREATOR);
        // Reaches three levels down, to the first field name of the first DataType in the
        // request's first list.
        assertEquals("count", request.a().get(0).b().get(0).a());
        assertEquals(true, request.k());

        DataReadResult result = roundTrip(new DataReadResult(1, list(new RawDataSet()), new Status(), list(new RawBucket(), new RawBucket()),
                5, list(source("s")), list(source("t").a())), DataReadResult.CREATOR);
        assertEquals(2, result.d().size());
        assertNotNull(result.b());

        ClaimBleDeviceRequest claim = roundTrip(new ClaimBleDeviceRequest(1, "addr",
                new BleDevice(1, "addr", "band", list("profile-a", "profile-b"), list(source("b").a()))), ClaimBleDeviceRequest.CREATOR);
        assertEquals(list("profile-a", "profile-b"), claim.b().c());

        DataSourcesRequest sources = roundTrip(new DataSourcesRequest(1, list(source("q").a()), list(0, 1)), DataSourcesRequest.CREATOR);
        assertEquals(list(0, 1), sources.c());
    }

    @Test
    public void unknownFieldIsSkipped() {
        Parcel parcel = Parcel.obtain();
        // The returned start is handed back to finishObjectHeader once every field has been
        // written.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, "count", false);
        // Tag 77 is not a Field member, so the reader must skip the whole list under it by its
        // length for the int after it to still read as field 2.
        ParcelWriter.writeTypedList(parcel, 77, list(source("unknown")), false);
        ParcelWriter.writeInt(parcel, 2, 5);
        ParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        DataType.Field field = DataType.Field.CREATOR.createFromParcel(parcel);
        assertEquals("count", field.a());
        assertEquals(5, field.b());
        // The skip must land exactly at the end, with nothing left unread and no read past the
        // data.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void shortParcelIsRefused() {
        Parcel parcel = Parcel.obtain();
        source("cut").writeToParcel(parcel, 0);
        // Drops the last 8 bytes, so the parcel is shorter than the object that was written into
        // it.
        parcel.setDataSize(parcel.dataSize() - 8);
        parcel.setDataPosition(0);
        // Only SafeParcelReadException counts as a pass; a normal return reaches fail, and any
        // other exception propagates and fails the test.
        try {
            DataSource.CREATOR.createFromParcel(parcel);
            fail("a parcel shorter than its object was read");
        } catch (SafeParcelReadException expected) {
        }
    }
}
