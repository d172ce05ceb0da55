/*
 * Converts UnclaimBleDeviceRequest to and from a Parcel as id-tagged fields: a nested Device under
 * id 1 and a version int under 1000. The reader takes fields by id up to the header's end offset
 * and builds the request with the version first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.Device;
import com.google.android.gms.fitness.ble.UnclaimBleDeviceRequest;

public class UnclaimBleDeviceRequestCreator implements Parcelable.Creator {

  public static void writeUnclaimBleDeviceRequest(UnclaimBleDeviceRequest unclaimBleDeviceRequest, Parcel out, int flags) {
    int start = ParcelWriter.beginObjectHeader(out);
    // The Device is written with the caller's flags and read back below with Device.CREATOR.
    ParcelWriter.writeParcelable(out, 1, unclaimBleDeviceRequest.a(), flags, false);
    ParcelWriter.writeInt(out, 1000, unclaimBleDeviceRequest.b());
    ParcelWriter.finishObjectHeader(out, start);
  }

  /**
   * A missing id 1 leaves the device null, unknown ids are skipped, and a position past end after
   * the loop throws.
   */
  public UnclaimBleDeviceRequest readUnclaimBleDeviceRequest(Parcel in) {
    int versionCode = 0;
    Device device = null;
    int end = ParcelReader.validateObjectHeader(in);
    while(in.dataPosition() < end) {
      int header = ParcelReader.readHeader(in);
      switch(ParcelReader.getFieldId(header)) {
        case 1:
          device = ParcelReader.readParcelable(in, header, Device.CREATOR);
          break;
        case 1000:
          versionCode = ParcelReader.readInt(in, header);
          break;
        default:
          ParcelReader.skipField(in, header);
      }
    }
    if(in.dataPosition() != end) {
      throw new SafeParcelReadException("Overread allowed size end=" + end, in);
    } else {
      return new UnclaimBleDeviceRequest(versionCode, device);
    }
  }

  public UnclaimBleDeviceRequest[] newUnclaimBleDeviceRequestArray(int size) {
    return new UnclaimBleDeviceRequest[size];
  }

  @Override
  public Object createFromParcel(Parcel in) {
    return readUnclaimBleDeviceRequest(in);
  }

  @Override
  public Object[] newArray(int size) {
    return newUnclaimBleDeviceRequestArray(size);
  }

}
