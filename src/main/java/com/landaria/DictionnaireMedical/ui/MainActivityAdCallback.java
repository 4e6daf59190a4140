/*
 * Receives full-screen lifecycle events for an interstitial ad set up by the main activity's load
 * listener, logging each one under the "MainActivity" tag. When the ad is dismissed or fails to
 * show, it also clears the activity's interstitialAd field, which is the state it shares with the
 * activity through the handler.
 */
package com.landaria.DictionnaireMedical.ui;

import android.util.Log;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class MainActivityAdCallback extends FullScreenContentCallback {
    public final MainActivity.InterstitialLoadListener handler;

    public MainActivityAdCallback(MainActivity.InterstitialLoadListener handler) {
        this.handler = handler;
    }

    @Override
    public final void onAdClicked() {
        DrawerLayout drawerLayout = MainActivity.drawerLayout;
        Log.d("MainActivity", "Ad was clicked.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        DrawerLayout drawerLayout = MainActivity.drawerLayout;
        Log.d("MainActivity", "Ad dismissed fullscreen content.");
        // Interstitial ads from this SDK are single-use, so the reference is dropped once the ad
        // is dismissed, and a new ad has to be loaded before another one can be shown.
        this.handler.mainActivity.interstitialAd = null;

    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        DrawerLayout drawerLayout = MainActivity.drawerLayout;
        Log.e("MainActivity", "Ad failed to show fullscreen content.");
        // Same clearing as on dismissal, because an ad that failed to show cannot be shown again.
        this.handler.mainActivity.interstitialAd = null;
    }

    @Override
    public final void onAdImpression() {
        DrawerLayout drawerLayout = MainActivity.drawerLayout;
        Log.d("MainActivity", "Ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        DrawerLayout drawerLayout = MainActivity.drawerLayout;
        Log.d("MainActivity", "Ad showed fullscreen content.");
    }
}
