/*
 * Checks the colour settings screen. Each swatch and the reset button store a colour string under
 * "Color" in myprefs and relaunch MainActivity, and back and up relaunch it as well. A banner ad
 * view is appended only while a network is active. Every click uses a fresh screen from open, so
 * each relaunch is read from its own activity through MainActivityTest.nextStarted.
 */
package com.landaria.DictionnaireMedical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.landaria.DictionnaireMedical.ui.MainActivity;
import com.landaria.DictionnaireMedical.ui.Setting_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    static Setting_Fragment open() {
        return Robolectric.buildActivity(Setting_Fragment.class).setup().get();
    }

    static void assertReopensMain(Setting_Fragment screen) {
        Intent main = MainActivityTest.nextStarted(screen);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    static boolean hasBanner(Setting_Fragment screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Treats the content frame's last child as the banner slot, so this returns false both
        // when no banner exists and when one sits elsewhere.
        return content.getChildAt(content.getChildCount() - 1) instanceof AdView;
    }

    @Test
    public void eachSwatchAndResetStoresItsColourAndReopensMain() {
        int[] buttons = {R.id.btnDefault, R.id.btnOrange0, R.id.btnRed, R.id.btnGreen, R.id.btnDarkBLue, R.id.btnCoffie0,
                R.id.btnLightBlue0, R.id.btnBlue0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btnreset};
        // Parallel to buttons: colours[i] is the exact string the i-th button must store, ending
        // with the reset value, so case and the eight-digit form both matter.
        String[] colours = {"#646D7E", "#A9C32610", "#5D836C", "#C12267", "#1A25FF", "#8F0C0C",
                "#CAB502", "#220E5C", "#E38AAE", "#B5159E", "#453649", "#4bcc72", "#1E1E5A"};
        for (int i = 0; i < buttons.length; i++) {
            Setting_Fragment screen = open();
            screen.findViewById(buttons[i]).performClick();
            assertEquals(colours[i], screen.getSharedPreferences("myprefs", 0).getString("Color", null));
            assertReopensMain(screen);
        }
        // The last stored value is the reset colour, so a new screen's status bar is #1E1E5A with
        // full alpha, 0xFF1E1E5A.
        assertEquals(0xFF1E1E5A, open().getWindow().getStatusBarColor());
    }

    @Test
    public void backAndUpReopenMain() {
        Setting_Fragment screen = open();
        screen.onBackPressed();
        assertReopensMain(screen);
        assertTrue(screen.isFinishing());

        screen = open();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The up button is an ImageButton child of the toolbar; clicking each ImageButton found
        // avoids depending on its position.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertReopensMain(screen);
    }

    @Test
    public void bannerIsAddedOnlyWhenConnected() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as not connected, so no banner is added.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(hasBanner(open()));

        // A connected Wi-Fi network makes the screen append the banner.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(hasBanner(open()));
    }
}
