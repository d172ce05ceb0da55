/*
 * Converts DataPoint to and from a Parcel as id-tagged fields: a DataSource under id 1, longs
 * under 3 and 4, an array of Value under 5, a second DataSource under 6 and a version int under
 * 1000. No id 2 is written or read, so a block that holds one sends it to skipField.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataPoint;
import com.google.android.gms.fitness.DataSource;
import com.google.android.gms.fitness.Value;

public class DataPointCreator implements Parcelable.Creator {

  public static void writeDataPoint(DataPoint dataPoint, Parcel out, int flags) {
    int start = ParcelWriter.beginObjectHeader(out);
    ParcelWriter.writeParcelable(out, 1, dataPoint.b(), flags, false);
    ParcelWriter.writeInt(out, 1000, dataPoint.f());
    ParcelWriter.writeLong(out, 3, dataPoint.d());
    ParcelWriter.writeLong(out, 4, dataPoint.e());
    // Value entries are written as a typed array and read back below with Value.CREATOR, so the
    // result is a Value[] rather than a list.
    ParcelWriter.writeTypedArray(out, 5, dataPoint.a(), flags, false);
    ParcelWriter.writeParcelable(out, 6, dataPoint.c(), flags, false);
    ParcelWriter.finishObjectHeader(out, start);
  }

  public DataPoint readDataPoint(Parcel in) {
    DataSource dataSource6 = null;
    int end = ParcelReader.validateObjectHeader(in);
    int versionCode = 0;
    Value[] values = null;
    long long3 = 0;
    long long4 = 0;
    DataSource dataSource1 = null;
    while(in.dataPosition() < end) {
      int header = ParcelReader.readHeader(in);
      switch(ParcelReader.getFieldId(header)) {
        // Placing the default branch first in the switch does not change dispatch, because Java
        // matches case labels by value.
        default:
          ParcelReader.skipField(in, header);
          break;
        case 1:
          dataSource1 = ParcelReader.readParcelable(in, header, DataSource.CREATOR);
          break;
        case 3:
          long3 = ParcelReader.readLong(in, header);
          break;
        case 4:
          long4 = ParcelReader.readLong(in, header);
          break;
        case 5:
          values = ParcelReader.readTypedArray(in, header, Value.CREATOR);
          break;
        case 6:
          // Ids 1 and 6 share DataSource.CREATOR, so only the id decides which constructor slot
          // gets each source.
          dataSource6 = ParcelReader.readParcelable(in, header, DataSource.CREATOR);
          break;
        case 1000:
          versionCode = ParcelReader.readInt(in, header);
          break;
      }
    }
    if(in.dataPosition() != end)
      throw new SafeParcelReadException("Overread allowed size end=" + end, in);
    else
      return new DataPoint(versionCode, dataSource1, long3, long4, values, dataSource6);
  }

  public DataPoint[] newDataPointArray(int i) {
    return new DataPoint[i];
  }

  @Override
  public Object createFromParcel(Parcel in) {
    return readDataPoint(in);
  }

  @Override
  public Object[] newArray(int size) {
    return newDataPointArray(size);
  }

}
