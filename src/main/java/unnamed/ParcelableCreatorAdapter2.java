/*
 * Lets a support-library ParcelableCompatCreatorCallbacks act as a framework
 * Parcelable.ClassLoaderCreator, so the platform can call either createFromParcel form or newArray
 * on it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * Forwards all Parcelable creator calls to a ParcelableCompatCreatorCallbacks.
 */
class ParcelableCreatorAdapter2<T> implements Parcelable.ClassLoaderCreator<T> {

    private final ParcelableCompatCreatorCallbacks<T> delegate;

    public ParcelableCreatorAdapter2(ParcelableCompatCreatorCallbacks<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T createFromParcel(Parcel source) {
        // The one-argument form has no loader to pass, so it hands null to the delegate.
        return delegate.createFromParcel(source, null);
    }

    @Override
    public T createFromParcel(Parcel source, ClassLoader loader) {
        return delegate.createFromParcel(source, loader);
    }

    @Override
    public T[] newArray(int size) {
        return delegate.newArray(size);
    }
}
