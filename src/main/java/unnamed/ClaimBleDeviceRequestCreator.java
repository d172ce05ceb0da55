/*
 * Converts ClaimBleDeviceRequest to and from a Parcel as id-tagged fields: a string under id 1, a
 * nested BleDevice under 2 and a version int under 1000. The reader collects fields by id up to
 * the header's end offset and builds the request with the version first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.ble.BleDevice;
import com.google.android.gms.fitness.ble.ClaimBleDeviceRequest;

public class ClaimBleDeviceRequestCreator implements Parcelable.Creator {

  public static void writeClaimBleDeviceRequest(ClaimBleDeviceRequest claimBleDeviceRequest, Parcel out, int flags) {
    int start = ParcelWriter.beginObjectHeader(out);
    ParcelWriter.writeString(out, 1, claimBleDeviceRequest.a(), false);
    ParcelWriter.writeInt(out, 1000, claimBleDeviceRequest.c());
    // The nested BleDevice is written in its own parcelable form with the caller's flags, and read
    // back below with BleDevice.CREATOR.
    ParcelWriter.writeParcelable(out, 2, claimBleDeviceRequest.b(), flags, false);
    ParcelWriter.finishObjectHeader(out, start);
  }

  /**
   * A block with no id 2 field builds the request with a null device, and one with no id 1 gives a
   * null string.
   */
  public ClaimBleDeviceRequest readClaimBleDeviceRequest(Parcel in) {
    String s = null;
    BleDevice bleDevice = null;
    int versionCode = 0;
    int end = ParcelReader.validateObjectHeader(in);
    while(in.dataPosition() < end) {
      int header = ParcelReader.readHeader(in);
      switch(ParcelReader.getFieldId(header)) {
        case 1:
          s = ParcelReader.readString(in, header);
          break;
        case 2:
          bleDevice = ParcelReader.readParcelable(in, header, BleDevice.CREATOR);
          break;
        case 1000:
          versionCode = ParcelReader.readInt(in, header);
          break;
        default:
          ParcelReader.skipField(in, header);
      }
    }
    // Throws when the last field overran the end offset, instead of building a request.
    if(in.dataPosition() != end) {
      throw new SafeParcelReadException("Overread allowed size end=" + end, in);
    } else {
      return new ClaimBleDeviceRequest(versionCode, s, bleDevice);
    }
  }

  public ClaimBleDeviceRequest[] newClaimBleDeviceRequestArray(int size) {
    return new ClaimBleDeviceRequest[size];
  }

  @Override
  public Object createFromParcel(Parcel in) {
    return readClaimBleDeviceRequest(in);
  }

  @Override
  public Object[] newArray(int size) {
    return newClaimBleDeviceRequestArray(size);
  }

}
