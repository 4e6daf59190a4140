/*
 * Stand-in for Google's User Messaging Platform SDK (not served): the parameters of a consent
 * information update.
 */
package com.google.android.ump;

public final class ConsentRequestParameters {
    final ConsentDebugSettings consentDebugSettings;

    ConsentRequestParameters(Builder builder) {
        this.consentDebugSettings = builder.consentDebugSettings;
    }

    public static final class Builder {
        private ConsentDebugSettings consentDebugSettings;

        /** The tag is not used here: no form differs by age. */
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings consentDebugSettings) {
            this.consentDebugSettings = consentDebugSettings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
