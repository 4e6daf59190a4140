/*
 * Stand-in for the Play services sign-in API (not served): the account a sign-in resolved to.
 */
package signinapi;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountResult implements Parcelable {
    public static final Creator<AccountResult> CREATOR = new Creator<AccountResult>() {
        @Override
        public AccountResult createFromParcel(Parcel parcel) {
            return new AccountResult(parcel.readString());
        }

        @Override
        public AccountResult[] newArray(int size) {
            return new AccountResult[size];
        }
    };

    public final String accountName;

    public AccountResult(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(accountName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
