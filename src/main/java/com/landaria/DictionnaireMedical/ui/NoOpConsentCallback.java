/*
 * Consent form load failure listener with an empty body, so a failed load shows and reports
 * nothing.
 */
package com.landaria.DictionnaireMedical.ui;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class NoOpConsentCallback implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    @Override
    public final void onConsentFormLoadFailure(FormError error) {
    }
}
