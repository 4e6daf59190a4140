/*
 * Called by the UMP SDK when a consent-information update succeeds; it reaches the activity
 * through the owning handler, reads its consent status and then asks that activity to show its
 * consent form.
 */
package com.landaria.DictionnaireMedical.ui;

import com.google.android.ump.ConsentInformation;

public final class ConsentUpdateCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity.ConsentHandler owner;

    public ConsentUpdateCallback(MainActivity.ConsentHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        this.owner.mainActivity.consentInfo.getConsentStatus();
        this.owner.mainActivity.showConsentForm();
    }
}
