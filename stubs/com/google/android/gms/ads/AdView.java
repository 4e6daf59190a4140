/*
 * Stand-in for the Google Mobile Ads SDK (not served): a banner view. It takes the banner size
 * and, once an ad is loaded, shows a plain grey area in place of the ad. No network is used.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /** No ad is fetched here, so the unit is not needed. */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Takes the banner size, or no room before a size is set.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = adSize == null ? 0 : getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(adSize == null ? 0 : adSize.getWidth() * density), widthMeasureSpec),
                resolveSize(Math.round(adSize == null ? 0 : adSize.getHeight() * density), heightMeasureSpec));
    }
}
