/*
 * Stand-in for the Play services sign-in API (not served): whether the user consented to the
 * access asked for.
 */
package signinapi;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConsentResponse implements Parcelable {
    public static final Creator<ConsentResponse> CREATOR = new Creator<ConsentResponse>() {
        @Override
        public ConsentResponse createFromParcel(Parcel parcel) {
            return new ConsentResponse(parcel.readInt() != 0);
        }

        @Override
        public ConsentResponse[] newArray(int size) {
            return new ConsentResponse[size];
        }
    };

    public final boolean granted;

    public ConsentResponse(boolean granted) {
        this.granted = granted;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(granted ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
