/*
 * Stand-in for the Play services app set API (not served): the app set ID as the service sends it
 * over Binder.
 */
package appsetapi;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppSetInfoParcel implements Parcelable {
    public static final Creator<AppSetInfoParcel> CREATOR = new Creator<AppSetInfoParcel>() {
        @Override
        public AppSetInfoParcel createFromParcel(Parcel parcel) {
            return new AppSetInfoParcel(parcel.readString(), parcel.readInt());
        }

        @Override
        public AppSetInfoParcel[] newArray(int size) {
            return new AppSetInfoParcel[size];
        }
    };

    public final String id;
    public final int scope;

    public AppSetInfoParcel(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeInt(scope);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
