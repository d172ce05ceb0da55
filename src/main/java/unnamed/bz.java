package unnamed;

import android.os.Build;
import android.os.Parcelable;

public class bz {

    /**
     * On HONEYCOMB_MR2 and later, instantiate is called first. On every level the delegate is
     * wrapped in a new ParcelableCreatorAdapter.
     */
    public static <T> Parcelable.Creator<T> a(ParcelableDelegate<T> delegate)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
            CreatorInstantiator.instantiate(delegate);
        }

        return new ParcelableCreatorAdapter<T>(delegate);
    }
}
