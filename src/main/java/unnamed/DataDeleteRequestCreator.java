/*
 * Converts DataDeleteRequest to and from a Parcel as id-tagged fields: longs under ids 1 and 2,
 * lists of DataSource, DataType and Session under 3, 4 and 5, booleans under 6 and 7 and a version
 * int under 1000. The reader fills one local per id and leaves unknown ids to skipField. It then
 * passes the values to the constructor in id order after the version.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataDeleteRequest;
import com.google.android.gms.fitness.DataSource;
import com.google.android.gms.fitness.DataType;
import com.google.android.gms.fitness.Session;

import java.util.ArrayList;

public class DataDeleteRequestCreator implements Parcelable.Creator {

  public static void writeDataDeleteRequest(DataDeleteRequest dataDeleteRequest, Parcel out, int flags) {
    int start = ParcelWriter.beginObjectHeader(out);
    ParcelWriter.writeLong(out, 1, dataDeleteRequest.a());
    ParcelWriter.writeInt(out, 1000, dataDeleteRequest.h());
    ParcelWriter.writeLong(out, 2, dataDeleteRequest.b());
    ParcelWriter.writeTypedList(out, 3, dataDeleteRequest.c(), false);
    ParcelWriter.writeTypedList(out, 4, dataDeleteRequest.d(), false);
    ParcelWriter.writeTypedList(out, 5, dataDeleteRequest.e(), false);
    ParcelWriter.writeBoolean(out, 6, dataDeleteRequest.f());
    ParcelWriter.writeBoolean(out, 7, dataDeleteRequest.g());
    ParcelWriter.finishObjectHeader(out, start);
  }

  /**
   * Locals are declared out of id order, but each is set only by its own case. A block without ids
   * 6 or 7 yields false for those flags, and one without ids 3 to 5 yields null lists.
   */
  public DataDeleteRequest readDataDeleteRequest(Parcel in) {
    boolean flag6 = false;
    ArrayList sessions = null;
    int end = ParcelReader.validateObjectHeader(in);
    long long2 = 0;
    ArrayList dataSources = null;
    ArrayList dataTypes = null;
    boolean flag7 = false;
    long long1 = 0;
    int versionCode = 0;
    while(in.dataPosition() < end) {
      int header = ParcelReader.readHeader(in);
      switch(ParcelReader.getFieldId(header)) {
        case 1:
          long1 = ParcelReader.readLong(in, header);
          break;
        case 2:
          long2 = ParcelReader.readLong(in, header);
          break;
        case 3:
          dataSources = ParcelReader.readTypedList(in, header, DataSource.CREATOR);
          break;
        case 4:
          dataTypes = ParcelReader.readTypedList(in, header, DataType.CREATOR);
          break;
        case 5:
          // Each list reads its elements with the creator for its own type. Swapping the ids for 3
          // to 5 here would parse elements with the wrong creator.
          sessions = ParcelReader.readTypedList(in, header, Session.CREATOR);
          break;
        case 6:
          flag6 = ParcelReader.readBoolean(in, header);
          break;
        case 7:
          flag7 = ParcelReader.readBoolean(in, header);
          break;
        case 1000:
          versionCode = ParcelReader.readInt(in, header);
          break;
        default:
          ParcelReader.skipField(in, header);
      }
    }
    // A final position other than end means the last field overran the block, so this throws
    // instead of building the request.
    if(in.dataPosition() != end) {
      throw new SafeParcelReadException("Overread allowed size end=" + end, in);
    } else {
      return new DataDeleteRequest(versionCode, long1, long2, dataSources, dataTypes, sessions, flag6, flag7);
    }
  }

  public DataDeleteRequest[] newDataDeleteRequestArray(int size) {
    return new DataDeleteRequest[size];
  }

  @Override
  public Object createFromParcel(Parcel in) {
    return readDataDeleteRequest(in);
  }

  @Override
  public Object[] newArray(int size) {
    return newDataDeleteRequestArray(size);
  }

}
