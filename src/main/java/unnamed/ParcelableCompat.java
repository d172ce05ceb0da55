package unnamed;

import android.os.Build;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

public class ParcelableCompat {

    /**
     * On HONEYCOMB_MR2 and later the creator comes from instantiate and also takes a class loader;
     * earlier levels wrap the delegate in a new ParcelableCreatorAdapter.
     */
    public static <T> Parcelable.Creator<T> newCreator(ParcelableCompatCreatorCallbacks<T> delegate)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
            return CreatorInstantiator.instantiate(delegate);
        }

        return new ParcelableCreatorAdapter<T>(delegate);
    }
}
