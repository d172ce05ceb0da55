/*
 * Converts objects of type com.google.android.gms.fitness.ble.f to and from a Parcel as a block of
 * id-tagged fields. The writer puts the value of b() under id 1 as a binder and a() under id 1000
 * as an int, between a begin and a finish call on the header. The reader walks the block by id up
 * to the end offset it gets from the header, then builds the object.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class BleBinderCreator implements Parcelable.Creator {

  public static void writeBleBinder(com.google.android.gms.fitness.ble.f bleBinder, Parcel out, int flags) {
    int start = ParcelWriter.beginObjectHeader(out);
    ParcelWriter.writeBinder(out, 1, bleBinder.b(), false);
    ParcelWriter.writeInt(out, 1000, bleBinder.a());
    ParcelWriter.finishObjectHeader(out, start);
  }

  /**
   * Fields absent from the parcel keep their starting values, so a block holding only id 1000
   * yields an object with a null binder.
   */
  public com.google.android.gms.fitness.ble.f readBleBinder(Parcel in) {
    IBinder iBinder = null;
    int versionCode = 0;
    int end = ParcelReader.validateObjectHeader(in);
    while (in.dataPosition() < end) {
      int header = ParcelReader.readHeader(in);
      switch (ParcelReader.getFieldId(header)) {
        case 1:
          iBinder = ParcelReader.readBinder(in, header);
          break;
        case 1000:
          versionCode = ParcelReader.readInt(in, header);
          break;
        default:
          ParcelReader.skipField(in, header);
      }
    }
    if (in.dataPosition() != end) {
      throw new SafeParcelReadException("Overread allowed size end=" + end, in);
    } else {
      return new com.google.android.gms.fitness.ble.f(versionCode, iBinder);
    }
  }

  public com.google.android.gms.fitness.ble.f[] newBleBinderArray(int i) {
    return new com.google.android.gms.fitness.ble.f[i];
  }

  @Override
  public Object createFromParcel(Parcel in) {
    return readBleBinder(in);
  }

  @Override
  public Object[] newArray(int size) {
    return newBleBinderArray(size);
  }

}
