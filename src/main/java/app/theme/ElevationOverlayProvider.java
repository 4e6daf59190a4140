/*
 * Tints a surface color by elevation, using theme attributes resolved once in the constructor.
 * applyElevation changes a color only when elevationOverlayEnabled is set and the color, passed
 * through ColorMath.withAlpha with 255, equals colorSurface. Every other input is returned
 * unchanged.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;

import com.landaria.DictionnaireMedical.R;

import attrs.AttrResolver;
import colors.ColorMath;

public final class ElevationOverlayProvider {
    /**
     * Math.round(5.1) gives 5.
     */
    public static final int ELEVATION_OVERLAY_ALPHA = ((int) Math.round(5.1000000000000005d));
    public final int accentColor;
    public final boolean enabled;
    public final float displayDensity;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        boolean b = AttrResolver.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int c = AttrResolver.resolveColor(context, R.attr.elevationOverlayColor, 0);
        int c2 = AttrResolver.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        int c3 = AttrResolver.resolveColor(context, R.attr.colorSurface, 0);
        float f = context.getResources().getDisplayMetrics().density;
        this.enabled = b;
        this.overlayColor = c;
        this.accentColor = c2;
        this.surfaceColor = c3;
        this.displayDensity = f;
    }

    public final int applyElevation(int i, float f) {
        float f2;
        if (this.enabled) {
            boolean z = true;
            if (ColorMath.withAlpha(i, 255) != this.surfaceColor) {
                z = false;
            }
            if (z) {
                float f3 = this.displayDensity;
                // The overlay fraction is (ln(1 + elevation / density) × 4.5 + 2) / 100, capped at
                // 1, and it is 0 when either value is not positive; for example, elevation 8 at
                // density 2 gives ln 5 × 4.5 + 2 ≈ 9.24, so about 0.092.
                if (f3 <= 0.0f || f <= 0.0f) {
                    f2 = 0.0f;
                } else {
                    f2 = Math.min((((float) Math.log1p((double) (f / f3))) * 4.5f + 2.0f) / 100.0f, 1.0f);
                }
                int alpha = Color.alpha(i);
                int i2 = ColorMath.layer(f2, ColorMath.withAlpha(i, 255), this.overlayColor);
                // The accent is added only when some overlay was applied and an accent color is
                // set.
                if (f2 > 0.0f && this.accentColor != 0) {
                    i2 = ColorMath.composite(ColorMath.withAlpha(this.accentColor, ELEVATION_OVERLAY_ALPHA), i2);
                }
                // The input's alpha, saved above, is put back on the result.
                return ColorMath.withAlpha(i2, alpha);
            }
        }
        return i;
    }
}
