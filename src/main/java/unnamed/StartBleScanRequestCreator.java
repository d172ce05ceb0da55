/*
 * Converts StartBleScanRequest to and from a Parcel as id-tagged fields: a DataType list under id
 * 1, an IBinder under 2, an int under 3 and a version int under 1000. The reader collects them by
 * id up to the header's end offset and builds the request with the version first.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataType;
import com.google.android.gms.fitness.ble.StartBleScanRequest;

import java.util.ArrayList;

public class StartBleScanRequestCreator implements Parcelable.Creator {

  public static void writeStartBleScanRequest(StartBleScanRequest startBleScanRequest, Parcel out, int flags) {
    int start = ParcelWriter.beginObjectHeader(out);
    ParcelWriter.writeTypedList(out, 1, startBleScanRequest.a(), false);
    ParcelWriter.writeInt(out, 1000, startBleScanRequest.d());
    // The value of b() is written as a raw binder and read back with readBinder as a plain
    // IBinder, not wrapped in any interface.
    ParcelWriter.writeBinder(out, 2, startBleScanRequest.b(), false);
    ParcelWriter.writeInt(out, 3, startBleScanRequest.c());
    ParcelWriter.finishObjectHeader(out, start);
  }

  /**
   * A block without id 2 gives a request with a null binder, and without id 3 the int stays 0.
   */
  public StartBleScanRequest readStartBleScanRequest(Parcel in) {
    IBinder iBinder = null;
    int int3 = 0;
    int end = ParcelReader.validateObjectHeader(in);
    int versionCode = 0;
    ArrayList dataTypes = null;
    while(in.dataPosition() < end) {
      int header = ParcelReader.readHeader(in);
      switch(ParcelReader.getFieldId(header)) {
        case 1:
          dataTypes = ParcelReader.readTypedList(in, header, DataType.CREATOR);
          break;
        case 2:
          iBinder = ParcelReader.readBinder(in, header);
          break;
        case 3:
          int3 = ParcelReader.readInt(in, header);
          break;
        case 1000:
          versionCode = ParcelReader.readInt(in, header);
          break;
        default:
          ParcelReader.skipField(in, header);
      }
    }
    // Throws when the last field ran past end, instead of building the request.
    if(in.dataPosition() != end) {
      throw new SafeParcelReadException("Overread allowed size end=" + end, in);
    } else {
      return new StartBleScanRequest(versionCode, dataTypes, iBinder, int3);
    }
  }

  public StartBleScanRequest[] newStartBleScanRequestArray(int i) {
    return new StartBleScanRequest[i];
  }

  @Override
  public Object createFromParcel(Parcel in) {
    return readStartBleScanRequest(in);
  }

  @Override
  public Object[] newArray(int size) {
    return newStartBleScanRequestArray(size);
  }

}
