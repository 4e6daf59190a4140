/*
 * Stand-in for the Play services client library (not served): how a connection attempt ended, as a
 * status code (0 for success).
 */
package connection;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionOutcome implements Parcelable {
    public static final Creator<ConnectionOutcome> CREATOR = new Creator<ConnectionOutcome>() {
        @Override
        public ConnectionOutcome createFromParcel(Parcel parcel) {
            return new ConnectionOutcome(parcel.readInt());
        }

        @Override
        public ConnectionOutcome[] newArray(int size) {
            return new ConnectionOutcome[size];
        }
    };

    public final int statusCode;

    public ConnectionOutcome(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
