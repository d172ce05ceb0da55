package unnamed;

import android.os.Parcelable;

/**
 * From HONEYCOMB_MR2 on, a creator can take the class loader: wrap the delegate as one.
 */
class CreatorInstantiator {

    static <T> Parcelable.Creator<T> instantiate(ParcelableDelegate<T> delegate) {
        return new ParcelableCreatorAdapter2<T>(delegate);
    }
}
