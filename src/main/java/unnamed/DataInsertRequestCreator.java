/*
 * Converts DataInsertRequest to and from a Parcel as id-tagged fields: a nested DataSet under id 1
 * and a version int under 1000. The reader collects both by id up to the header's end offset and
 * builds the request with the version first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.DataInsertRequest;
import com.google.android.gms.fitness.DataSet;

public class DataInsertRequestCreator implements Parcelable.Creator {

  public static void writeDataInsertRequest(DataInsertRequest dataInsertRequest, Parcel out, int flags) {
    int start = ParcelWriter.beginObjectHeader(out);
    ParcelWriter.writeParcelable(out, 1, dataInsertRequest.a(), flags, false);
    ParcelWriter.writeInt(out, 1000, dataInsertRequest.b());
    ParcelWriter.finishObjectHeader(out, start);
  }

  /**
   * A block without id 1 gives a request with a null DataSet. A block with extra ids is still
   * read, since those go to skipField.
   */
  public DataInsertRequest readDataInsertRequest(Parcel in) {
    int versionCode = 0;
    DataSet dataSet = null;
    int end = ParcelReader.validateObjectHeader(in);
    while(in.dataPosition() < end) {
      int header = ParcelReader.readHeader(in);
      switch(ParcelReader.getFieldId(header)) {
        case 1:
          dataSet = ParcelReader.readParcelable(in, header, DataSet.CREATOR);
          break;
        case 1000:
          versionCode = ParcelReader.readInt(in, header);
          break;
        default:
          ParcelReader.skipField(in, header);
      }
    }
    // Throws when the last field overran the end offset.
    if(in.dataPosition() != end) {
      throw new SafeParcelReadException("Overread allowed size end=" + end, in);
    } else {
      return new DataInsertRequest(versionCode, dataSet);
    }
  }

  public DataInsertRequest[] newDataInsertRequestArray(int size) {
    return new DataInsertRequest[size];
  }

  @Override
  public Object createFromParcel(Parcel in) {
    return readDataInsertRequest(in);
  }

  @Override
  public Object[] newArray(int size) {
    return newDataInsertRequestArray(size);
  }

}
