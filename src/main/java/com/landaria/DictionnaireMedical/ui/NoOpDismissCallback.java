/*
 * Consent information update success listener that does nothing when the update succeeds.
 */
package com.landaria.DictionnaireMedical.ui;

import com.google.android.ump.ConsentInformation;

public final class NoOpDismissCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    @Override
    public final void onConsentInfoUpdateSuccess() {
    }
}
