/*
 * Stand-in for Google's User Messaging Platform SDK (not served): the consent form, a plain
 * dialog. Once it is dismissed, consent counts as obtained and the caller's callback runs.
 */
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class ConsentForm {
    private final SharedPreferences preferences;

    ConsentForm(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void show(Activity activity, final ConsentInformation.OnConsentInfoUpdateSuccessListener onDismissed) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Consentement")
                .setMessage("Cette application affiche des publicités. Acceptez-vous l'utilisation de vos données à cette fin ?")
                .setPositiveButton("Accepter", null)
                .create();
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                preferences.edit().putInt(ConsentInformation.STATUS, ConsentInformation.ConsentStatus.OBTAINED).apply();
                onDismissed.onConsentInfoUpdateSuccess();
            }
        });
        dialog.show();
    }
}
