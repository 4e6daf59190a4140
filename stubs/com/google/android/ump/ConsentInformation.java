/*
 * Stand-in for Google's User Messaging Platform SDK (not served): the consent status, kept in the
 * app's preferences. An update answers on the main thread: a request whose debug geography is the
 * EEA makes consent required until it is obtained, any other request keeps the stored status.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the consent status and form availability in the app's private preferences, where the
 * getters read them back.
 */
public final class ConsentInformation {
    static final String PREFERENCES = "ump_consent";
    static final String STATUS = "consent_status";
    static final String FORM_AVAILABLE = "form_available";

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * No server is asked and the failure listener is never called here, unlike the SDK, which can
     * report a failed update.
     */
    public void requestConsentInfoUpdate(Activity activity, final ConsentRequestParameters parameters,
                                         final OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Every update marks a form as available, unlike the SDK, which does so only when
                // one exists for the user.
                SharedPreferences.Editor editor = preferences.edit().putBoolean(FORM_AVAILABLE, true);
                ConsentDebugSettings debugSettings = parameters.consentDebugSettings;
                if (debugSettings != null
                        && debugSettings.debugGeography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA
                        && getConsentStatus() != ConsentStatus.OBTAINED) {
                    editor.putInt(STATUS, ConsentStatus.REQUIRED);
                }
                editor.apply();
                onSuccess.onConsentInfoUpdateSuccess();
            }
        });
    }

    public int getConsentStatus() {
        return preferences.getInt(STATUS, ConsentStatus.UNKNOWN);
    }

    public boolean isConsentFormAvailable() {
        return preferences.getBoolean(FORM_AVAILABLE, false);
    }
}
