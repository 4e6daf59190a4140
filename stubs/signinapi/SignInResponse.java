/*
 * Stand-in for the Play services sign-in API (not served): the answer to a sign-in, its outcome and
 * the account it resolved to.
 */
package signinapi;

import android.os.Parcel;
import android.os.Parcelable;

import connection.ConnectionOutcome;

public final class SignInResponse implements Parcelable {
    public static final Creator<SignInResponse> CREATOR = new Creator<SignInResponse>() {
        @Override
        public SignInResponse createFromParcel(Parcel parcel) {
            return new SignInResponse(ConnectionOutcome.CREATOR.createFromParcel(parcel),
                    AccountResult.CREATOR.createFromParcel(parcel));
        }

        @Override
        public SignInResponse[] newArray(int size) {
            return new SignInResponse[size];
        }
    };

    public final ConnectionOutcome outcome;
    public final AccountResult account;

    public SignInResponse(ConnectionOutcome outcome, AccountResult account) {
        this.outcome = outcome;
        this.account = account;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        outcome.writeToParcel(parcel, flags);
        account.writeToParcel(parcel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
