/*
 * Stand-in for an unserved colour helper library, handed on to androidx.core's ColorUtils.
 */
package colors;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public final class ColorMath {
    private ColorMath() {
    }

    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    /** The overlay colour laid over the background at this fraction of its own alpha. */
    public static int layer(float fraction, int background, int overlay) {
        return composite(withAlpha(overlay, Math.round(Color.alpha(overlay) * fraction)), background);
    }
}
