/*
 * Forwards the platform's two creator calls to the support-library callbacks object, which does
 * the actual parcel reading and array allocation.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * Adapts a ParcelableCompatCreatorCallbacks to Parcelable.Creator, so CREATOR reads go through the delegate.
 */
class ParcelableCreatorAdapter<T> implements Parcelable.Creator<T> {

    final ParcelableCompatCreatorCallbacks<T> parcelableFactory;

    public ParcelableCreatorAdapter(ParcelableCompatCreatorCallbacks<T> parcelableFactory) {
        super();
        this.parcelableFactory = parcelableFactory;
    }

    @Override
    public T createFromParcel(Parcel source) {
        // The platform createFromParcel has no ClassLoader parameter, so null fills the delegate's
        // loader argument.
        return parcelableFactory.createFromParcel(source, null);
    }

    @Override
    public T[] newArray(int size) {
        return parcelableFactory.newArray(size);
    }
}
