package unnamed;

import android.os.Parcel;

/**
 * Thrown when a tagged-field object cannot be read: a bad object header, a size that runs past the
 * parcel, or a field that overran its object.
 */
public class SafeParcelReadException extends RuntimeException {

    public SafeParcelReadException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
