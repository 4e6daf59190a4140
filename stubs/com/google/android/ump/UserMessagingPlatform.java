/*
 * Stand-in for Google's User Messaging Platform SDK (not served): hands out the consent
 * information and loads the consent form once an update has made one available.
 */
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        if (!getConsentInformation(context).isConsentFormAvailable()) {
            onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
            return;
        }
        onSuccess.onConsentFormLoadSuccess(new ConsentForm(
                context.getSharedPreferences(ConsentInformation.PREFERENCES, Context.MODE_PRIVATE)));
    }
}
