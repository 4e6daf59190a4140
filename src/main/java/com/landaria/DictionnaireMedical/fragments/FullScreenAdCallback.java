package com.landaria.DictionnaireMedical.fragments;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Reaches the activity through loader.favourite so it can clear interstitialAd. Only a failed
 * show and a dismissal change state; the rest only log.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final Favourite.InterstitialLoadCallback loader;
 
    public FullScreenAdCallback(Favourite.InterstitialLoadCallback loader) {
        this.loader = loader;
    }
 
    /** Called when the ad failed to show full screen content. */
    @Override
    public void onAdFailedToShowFullScreenContent() {
        // Called when ad failed to show.
        Log.e("ContentValues", "Ad failed to show fullscreen content.");
 
        // Clearing the field makes onBackPressed skip an object that failed to show.
        loader.favourite.interstitialAd = null;
    }
 
    /** Called when an impression is recorded for an ad. */
 
    @Override
    public void onAdImpression() {
        Log.d("ContentValues", "Ad recorded an impression.");
    }
 
    /** Called when the ad showed the full screen content. */
    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("ContentValues", "Ad showed fullscreen content.");
    }

    @Override
    public void onAdClicked() {
        Log.d("ContentValues", "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("ContentValues", "Ad dismissed fullscreen content.");
        // Cleared after dismissal, so the next back press sees null and only logs.
        loader.favourite.interstitialAd = null;
    }
}
