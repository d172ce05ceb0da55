package unnamed;

import android.os.Parcelable;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * From HONEYCOMB_MR2 on, a creator can take the class loader: wrap the delegate as one.
 */
class CreatorInstantiator {

    static <T> Parcelable.Creator<T> instantiate(ParcelableCompatCreatorCallbacks<T> delegate) {
        return new ParcelableCreatorAdapter2<T>(delegate);
    }
}
