package unnamed;

import android.os.Parcel;

/**
 * What a Parcelable.Creator made by bz.a asks of its type: read one from a parcel with an optional
 * class loader, and make an array.
 */
public interface ParcelableDelegate<T> {
    T createFromParcel(Parcel in, ClassLoader loader);

    T[] newArray(int size);
}
