/*
 * Converts BleDevice to and from a Parcel as id-tagged fields: two strings under ids 1 and 2, a
 * string list under 3, a list of DataType parcelables under 4 and a version int under 1000. The
 * reader loops over fields by id until the end offset from the header, then passes the collected
 * values to the BleDevice constructor with the version first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataType;
import com.google.android.gms.fitness.ble.BleDevice;

import java.util.ArrayList;

public class BleDeviceCreator implements Parcelable.Creator {

  public static void writeBleDevice(BleDevice bleDevice, Parcel out, int flags) {
    int start = ParcelWriter.beginObjectHeader(out);
    ParcelWriter.writeString(out, 1, bleDevice.a(), false);
    ParcelWriter.writeInt(out, 1000, bleDevice.e());
    ParcelWriter.writeString(out, 2, bleDevice.b(), false);
    ParcelWriter.writeStringList(out, 3, bleDevice.c(), false);
    ParcelWriter.writeTypedList(out, 4, bleDevice.d(), false);
    ParcelWriter.finishObjectHeader(out, start);
  }

  /**
   * Each local starts at null or 0 and changes only when its id is seen, so a block without id 3
   * gives a null string list rather than an empty one.
   */
  public BleDevice readBleDevice(Parcel in) {
    ArrayList dataTypes = null;
    String string2 = null;
    String string1 = null;
    ArrayList<String> stringList = null;
    int versionCode = 0;
    int end = ParcelReader.validateObjectHeader(in);
    while(in.dataPosition() < end) {
      int header = ParcelReader.readHeader(in);
      switch(ParcelReader.getFieldId(header)) {
        case 1:
          string1 = ParcelReader.readString(in, header);
          break;
        case 2:
          string2 = ParcelReader.readString(in, header);
          break;
        case 3:
          stringList = ParcelReader.readStringList(in, header);
          break;
        case 4:
          dataTypes = ParcelReader.readTypedList(in, header, DataType.CREATOR);
          break;
        case 1000:
          versionCode = ParcelReader.readInt(in, header);
          break;
        // Unknown ids go to skipField so the loop can carry on past fields this reader does not
        // handle.
        default:
          ParcelReader.skipField(in, header);
      }
    }
    if(in.dataPosition() != end) {
      throw new SafeParcelReadException("Overread allowed size end=" + end, in);
    } else {
      return new BleDevice(versionCode, string1, string2, stringList, dataTypes);
    }
  }

  public BleDevice[] newBleDeviceArray(int size) {
    return new BleDevice[size];
  }

  @Override
  public Object createFromParcel(Parcel in) {
    return readBleDevice(in);
  }

  @Override
  public Object[] newArray(int size) {
    return newBleDeviceArray(size);
  }

}
