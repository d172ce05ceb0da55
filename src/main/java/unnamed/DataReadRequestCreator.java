/*
 * Converts DataReadRequest to and from a Parcel as eleven id-tagged fields plus a version int
 * under id 1000. Ids 1 and 5 hold DataType lists, 2 and 6 DataSource lists, 3, 4 and 8 longs, 7
 * and 10 ints, 9 a single DataSource and 11 a boolean. The reader keeps one local per id and
 * passes them to the constructor in id order after the version.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataReadRequest;
import com.google.android.gms.fitness.DataSource;
import com.google.android.gms.fitness.DataType;

import java.util.ArrayList;

public class DataReadRequestCreator implements Parcelable.Creator {

  public static void writeDataReadRequest(DataReadRequest dataReadRequest, Parcel out, int flags) {
    int start = ParcelWriter.beginObjectHeader(out);
    ParcelWriter.writeTypedList(out, 1, dataReadRequest.a(), false);
    // The version is written second but carries id 1000, so its place in the block does not affect
    // reading.
    ParcelWriter.writeInt(out, 1000, dataReadRequest.l());
    ParcelWriter.writeTypedList(out, 2, dataReadRequest.b(), false);
    ParcelWriter.writeLong(out, 3, dataReadRequest.c());
    ParcelWriter.writeLong(out, 4, dataReadRequest.d());
    ParcelWriter.writeTypedList(out, 5, dataReadRequest.e(), false);
    ParcelWriter.writeTypedList(out, 6, dataReadRequest.f(), false);
    ParcelWriter.writeInt(out, 7, dataReadRequest.g());
    ParcelWriter.writeLong(out, 8, dataReadRequest.h());
    ParcelWriter.writeParcelable(out, 9, dataReadRequest.i(), flags, false);
    ParcelWriter.writeInt(out, 10, dataReadRequest.j());
    ParcelWriter.writeBoolean(out, 11, dataReadRequest.k());
    ParcelWriter.finishObjectHeader(out, start);
  }

  /**
   * Locals are named by their id because the two DataType lists and the two DataSource lists share
   * creators, and only the switch case keeps them apart. A block with only ids 1 and 3 gives null
   * for the other lists and the DataSource, 0 for the other numbers and false for the flag.
   */
  public DataReadRequest readDataReadRequest(Parcel in) {
    boolean flag = false;
    int end = ParcelReader.validateObjectHeader(in);
    int int10 = 0;
    ArrayList dataTypes1 = null;
    ArrayList dataSources6 = null;
    long long4 = 0;
    long long3 = 0;
    ArrayList dataTypes5 = null;
    ArrayList dataSources2 = null;
    int int7 = 0;
    long long8 = 0;
    DataSource dataSource = null;
    int versionCode = 0;
    while(in.dataPosition() < end) {
      int header = ParcelReader.readHeader(in);
      switch(ParcelReader.getFieldId(header)) {
        case 1:
          dataTypes1 = ParcelReader.readTypedList(in, header, DataType.CREATOR);
          break;
        case 2:
          dataSources2 = ParcelReader.readTypedList(in, header, DataSource.CREATOR);
          break;
        case 3:
          long3 = ParcelReader.readLong(in, header);
          break;
        case 4:
          long4 = ParcelReader.readLong(in, header);
          break;
        case 5:
          dataTypes5 = ParcelReader.readTypedList(in, header, DataType.CREATOR);
          break;
        case 6:
          dataSources6 = ParcelReader.readTypedList(in, header, DataSource.CREATOR);
          break;
        case 7:
          int7 = ParcelReader.readInt(in, header);
          break;
        case 8:
          long8 = ParcelReader.readLong(in, header);
          break;
        case 9:
          // Id 9 is a single nested DataSource read with readParcelable, unlike the list reads for
          // ids 2 and 6 that use the same creator.
          dataSource = ParcelReader.readParcelable(in, header, DataSource.CREATOR);
          break;
        case 10:
          int10 = ParcelReader.readInt(in, header);
          break;
        case 11:
          flag = ParcelReader.readBoolean(in, header);
          break;
        case 1000:
          versionCode = ParcelReader.readInt(in, header);
          break;
        // Unknown ids are skipped so the loop can carry on to the end offset.
        default:
          ParcelReader.skipField(in, header);
          break;
      }
    }
    // Throws when the position ends past end, so no partly read request is returned.
    if(in.dataPosition() != end)
      throw new SafeParcelReadException("Overread allowed size end=" + end, in);
    else
      return new DataReadRequest(versionCode, dataTypes1, dataSources2, long3, long4, dataTypes5, dataSources6, int7, long8, dataSource, int10, flag);
  }

  public DataReadRequest[] newDataReadRequestArray(int size) {
    return new DataReadRequest[size];
  }

  @Override
  public Object createFromParcel(Parcel in) {
    return readDataReadRequest(in);
  }

  @Override
  public Object[] newArray(int size) {
    return newDataReadRequestArray(size);
  }

}
