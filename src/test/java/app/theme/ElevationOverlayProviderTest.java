/*
 * Checks ElevationOverlayProvider. With the overlay style applied, only the surface colour
 * 0xFF121212 is lightened in proportion to elevation. Zero elevation and other colours are left
 * untouched. Without the style, nothing changes at any elevation.
 */
package app.theme;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.landaria.DictionnaireMedical.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayProviderTest {
    @Test
    public void surfaceColourIsOverlaidByElevationOtherColoursAreNot() {
        Context context = RuntimeEnvironment.getApplication();
        // Applies the style that supplies the overlay attributes the provider reads.
        context.getTheme().applyStyle(R.style.ElevationOverlay, true);
        ElevationOverlayProvider provider = new ElevationOverlayProvider(context);
        float density = context.getResources().getDisplayMetrics().density;

        // 4 density-independent pixels: (4.5 ln(1 + 4) + 2) / 100 of the white overlay, then 2% of the accent.
        int overlaid = ColorUtils.compositeColors(Color.argb(Math.round(255 * ((float) Math.log1p(4) * 4.5f + 2f) / 100f), 255, 255, 255), 0xFF121212);
        // Alpha 5 out of 255 is the accent share. For the first layer, ln(5) is about 1.609, and
        // 1.609 × 4.5 + 2 ≈ 9.24%, giving alpha round(23.57) = 24.
        overlaid = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(0xFF4BCC72, 5), overlaid);
        // Elevation is given in pixels, so 4 dp is multiplied by the screen density.
        assertEquals(overlaid, provider.applyElevation(0xFF121212, 4 * density));
        // Zero elevation leaves the surface colour unchanged.
        assertEquals(0xFF121212, provider.applyElevation(0xFF121212, 0));
        // 0xFF303030 is not the surface colour, so it is returned as is even when raised.
        assertEquals(0xFF303030, provider.applyElevation(0xFF303030, 4 * density));
    }

    @Test
    public void withoutTheThemeAttributesNothingIsOverlaid() {
        ElevationOverlayProvider provider = new ElevationOverlayProvider(RuntimeEnvironment.getApplication());
        // No overlay style was applied here, so even elevation 8 changes nothing.
        assertEquals(0xFF121212, provider.applyElevation(0xFF121212, 8));
    }
}
