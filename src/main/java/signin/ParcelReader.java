package signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the parcelables of a Binder transaction, each written after an int flag (0 for null).
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
