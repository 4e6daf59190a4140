/*
 * Stand-in for the Google Mobile Ads SDK (not served): an ad request. It carries nothing, since
 * the stand-in serves no real ads.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
