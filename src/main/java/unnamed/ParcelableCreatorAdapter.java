package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adapts a ParcelableDelegate to Parcelable.Creator, so CREATOR reads go through the delegate.
 */
class ParcelableCreatorAdapter<T> implements Parcelable.Creator<T> {

    final ParcelableDelegate<T> parcelableFactory;

    public ParcelableCreatorAdapter(ParcelableDelegate<T> parcelableFactory) {
        super();
        this.parcelableFactory = parcelableFactory;
    }

    @Override
    public T createFromParcel(Parcel source) {
        // Passes a null ClassLoader, so the delegate must handle that.
        return parcelableFactory.createFromParcel(source, null);
    }

    @Override
    public T[] newArray(int size) {
        return parcelableFactory.newArray(size);
    }
}
