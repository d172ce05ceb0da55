/*
 * Converts Bucket to and from a Parcel as id-tagged fields: longs under ids 1 and 2, a nested
 * Session under 3, ints under 4 and 6, a DataSet list under 5 and a version int under 1000. The
 * reader matches fields by id, so the write order, with 1000 second, does not have to follow the
 * ids. The reader also rejects a block whose last field ends past the header's end offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.Bucket;
import com.google.android.gms.fitness.DataSet;
import com.google.android.gms.fitness.Session;

import java.util.ArrayList;

public class BucketCreator implements Parcelable.Creator {

  public static void writeBucket(Bucket bucket, Parcel out, int flags) {
    int start = ParcelWriter.beginObjectHeader(out);
    ParcelWriter.writeLong(out, 1, bucket.a());
    ParcelWriter.writeInt(out, 1000, bucket.g());
    ParcelWriter.writeLong(out, 2, bucket.b());
    // The caller's flags are handed on with the nested Session.
    ParcelWriter.writeParcelable(out, 3, bucket.c(), flags, false);
    ParcelWriter.writeInt(out, 4, bucket.d());
    ParcelWriter.writeTypedList(out, 5, bucket.e(), false);
    ParcelWriter.writeInt(out, 6, bucket.f());
    ParcelWriter.finishObjectHeader(out, start);
  }

  /**
   * A block holding only ids 1 and 1000 yields a Bucket with a null session, a null DataSet list
   * and 0 for the other numbers.
   */
  public Bucket readBucket(Parcel in) {
    int end = ParcelReader.validateObjectHeader(in);
    long long2 = 0;
    long long1 = 0;
    Session session = null;
    int int4 = 0;
    ArrayList dataSets = null;
    int int6 = 0;
    int versionCode = 0;
    while (in.dataPosition() < end) {
      int header = ParcelReader.readHeader(in);
      switch (ParcelReader.getFieldId(header)) {
        case 1:
          long1 = ParcelReader.readLong(in, header);
          break;
        case 2:
          long2 = ParcelReader.readLong(in, header);
          break;
        case 3:
          session = ParcelReader.readParcelable(in, header, Session.CREATOR);
          break;
        case 4:
          int4 = ParcelReader.readInt(in, header);
          break;
        case 5:
          dataSets = ParcelReader.readTypedList(in, header, DataSet.CREATOR);
          break;
        case 6:
          int6 = ParcelReader.readInt(in, header);
          break;
        case 1000:
          versionCode = ParcelReader.readInt(in, header);
          break;
        default:
          ParcelReader.skipField(in, header);
          break;
      }
    }
    // The loop exits only once the position reaches end, so any other position means the last
    // field ran past the block. In that case this throws rather than returning a partly read
    // Bucket.
    if (in.dataPosition() != end) {
      throw new SafeParcelReadException("Overread allowed size end=" + end, in);
    } else {
      return new Bucket(versionCode, long1, long2, session, int4, dataSets, int6);
    }
  }

  public Bucket[] newBucketArray(int size) {
    return new Bucket[size];
  }

  @Override
  public Object createFromParcel(Parcel in) {
    return readBucket(in);
  }

  @Override
  public Object[] newArray(int size) {
    return newBucketArray(size);
  }

}
