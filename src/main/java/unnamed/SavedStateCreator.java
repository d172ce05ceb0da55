/*
 * Rebuilds MyTabs.SavedState objects from a Parcel for the platform's Parcelable machinery. The
 * raw Creator overrides delegate to the typed methods, and newArray returns an array of the
 * requested size holding only nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnetec.adapters.MyTabs;

public final class SavedStateCreator implements Parcelable.Creator {
    public MyTabs.SavedState createTypedFromParcel(Parcel in) {
        return new MyTabs.SavedState(in);
    }


    public MyTabs.SavedState[] newTypedArray(int size) {
        return new MyTabs.SavedState[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createTypedFromParcel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTypedArray(size);
    }
}
