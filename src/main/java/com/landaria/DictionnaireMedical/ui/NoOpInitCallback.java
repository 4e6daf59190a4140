/*
 * Consent information update failure listener that drops the FormError, so failed updates are
 * silently ignored.
 */
package com.landaria.DictionnaireMedical.ui;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class NoOpInitCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
    }
}
