/*
 * Consent information update failure listener that ignores the error, so failed updates leave no
 * trace.
 */
package com.landaria.DictionnaireMedical.ui;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class NoOpAdCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
    }
}
