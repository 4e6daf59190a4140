/*
 * Robolectric tests of the Favourite detail screen, reached by tapping a dictionary row. openWord
 * builds the screen from the intent the tap starts. isFavourite reads the stored flag straight
 * from the database file. The tests cover the stored colour and font, toggling the favourite flag,
 * share and copy, the font dialog with its size bar and app links, the sliding panel, and the
 * interstitial shown on back.
 */
package com.landaria.DictionnaireMedical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.landaria.DictionnaireMedical.fragments.Favourite;
import com.landaria.DictionnaireMedical.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import settings.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

    /** Opens the word at this row of the dictionary list, as a tap does. */
    static Favourite openWord(int position) {
        // Each call starts a new MainActivity, but the database it opens persists between calls.
        MainActivity main = MainActivityTest.startWithConsent();
        DictionaryTest.tap((androidx.recyclerview.widget.RecyclerView) main.findViewById(R.id.RecyclerViewData), position);
        // Builds the detail activity from the intent that the tap started.
        Favourite detail = Robolectric.buildActivity(Favourite.class, MainActivityTest.nextStarted(main)).setup().get();
        // Runs work the screen posted to the main looper before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    /**
     * Opens the app's database file read-write (flags 0) and returns is_favourite as text. An
     * unknown id leaves the cursor without a row, so getString throws. The finally block closes
     * the database on every path.
     */
    static String isFavourite(Context context, String id) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("adsgoogleadmo").getPath(), null, 0);
        try (Cursor cursor = db.rawQuery("SELECT is_favourite FROM tblDictionary WHERE id = ?", new String[]{id})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        } finally {
            db.close();
        }
    }

    @Test
    public void detailShowsTheWordInTheStoredFontAndColour() {
        // commit writes the preferences synchronously, so the screen reads them when it opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
                .putString("Color", "#8F0C0C").putString("typeFont", "arabic1").commit();
        Favourite detail = openWord(3);
        TextView title = detail.findViewById(R.id.txtWord);
        TextView meaning = detail.findViewById(R.id.txtMeaning);
        // The title shows the "words" column, while txt_aya shows the bare word.
        assertEquals("Albumine (n. f.)", title.getText().toString());
        assertEquals("Albumine", ((TextView) detail.findViewById(R.id.txt_aya)).getText().toString());
        assertTrue(meaning.getText().toString().startsWith("Albumine : Protéine fabriquée par le foie"));
        // The meaning is rendered from HTML, so its style spans survive. Exactly two are expected.
        assertEquals(2, ((Spanned) meaning.getText()).getSpans(0, meaning.length(), StyleSpan.class).length);
        // The size is AppConstants.fontSize in sp, converted to pixels with scaledDensity and
        // compared within 0.01.
        assertEquals(AppConstants.fontSize * detail.getResources().getDisplayMetrics().scaledDensity, meaning.getTextSize(), 0.01);
        assertEquals(0xFF8F0C0C, ((ColorDrawable) detail.findViewById(R.id.tablemenu2).getBackground()).getColor());
        assertEquals(0xFF8F0C0C, detail.getWindow().getStatusBarColor());
        // The typeface comes from fonts/<typeFont>.ttf, where "arabic1" is the stored choice.
        assertEquals("fonts/arabic1.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void favouriteButtonsSetAndClearTheFlag() {
        Favourite detail = openWord(3);
        // btnUnFavourite shows for a non-favourite word. Clicking it stores "1" and swaps which
        // button is visible.
        detail.findViewById(R.id.btnUnFavourite).performClick();
        assertEquals("1", isFavourite(detail, "3"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnFavourite).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.btnUnFavourite).getVisibility());

        // btnFavourite reverses this, storing "0".
        detail.findViewById(R.id.btnFavourite).performClick();
        assertEquals("0", isFavourite(detail, "3"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnUnFavourite).getVisibility());
    }

    @Test
    public void shareAndCopyGiveWordAndMeaning() {
        Favourite detail = openWord(3);
        detail.findViewById(R.id.btnShare).performClick();
        // Sharing goes through a chooser, so the real share intent sits in EXTRA_INTENT. Its text
        // is "word : meaning" with the meaning as plain text.
        Intent share = (Intent) MainActivityTest.nextStarted(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Albumine : Albumine : Protéine"));

        detail.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the same text on the clipboard and shows a "Copied" toast.
        assertEquals(share.getStringExtra(Intent.EXTRA_TEXT), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fontDialogStoresTheChoiceAndReopensTheScreen() {
        Favourite detail = openWord(3);
        // Each row of the font dialog maps, in the same order, to the font name it stores.
        int[] rows = {R.id.ly_font_, R.id.ly_font_1, R.id.ly_font_2, R.id.ly_font_3, R.id.ly_font_4, R.id.ly_font_5, R.id.ly_font_6};
        String[] fonts = {"arabica", "arabic1", "arabic2", "arabic3", "arabic4", "arabic5", "arabic6"};
        for (int i = 0; i < rows.length; i++) {
            // The dialog is reopened on each pass, because each choice restarts the screen with
            // the same word and finishes this one.
            detail.findViewById(R.id.btn_m_font_settings).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(rows[i]).performClick();
            assertEquals(fonts[i], detail.getSharedPreferences("myprefs", 0).getString("typeFont", null));
            assertEquals("Albumine", MainActivityTest.nextStarted(detail).getStringExtra("word"));
            assertTrue(detail.isFinishing());
        }

        detail.findViewById(R.id.btn_m_font_settings).performClick();
        SeekBar size = ShadowDialog.getLatestDialog().findViewById(R.id.sb_font_size);
        // The bar shows fontSize − 9, so the default 18 appears as 9.
        assertEquals(AppConstants.fontSize - 9, size.getProgress());
        size.setProgress(5);
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        // Progress 5 gives 5 + 9 = 14 once tracking stops, and the screen restarts with the new
        // size.
        assertEquals(14, AppConstants.fontSize);
        assertEquals("Albumine", MainActivityTest.nextStarted(detail).getStringExtra("word"));
        // fontSize is static and outlives this test, so it is reset to its default.
        AppConstants.fontSize = 18;

        // The dialog is still the latest one, and its two app rows open the first and second store
        // links.
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_app).performClick();
        assertEquals(detail.getString(R.string.app1_link), MainActivityTest.nextStarted(detail).getDataString());
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_app2).performClick();
        assertEquals(detail.getString(R.string.app2_link), MainActivityTest.nextStarted(detail).getDataString());
    }

    @Test
    public void slidingPanelHidesAndShowsWithItsIcon() {
        Favourite detail = openWord(3);
        ImageView icon = detail.findViewById(R.id.showSlider);
        // The first click on ry_show hides the panel with an animation and switches the icon to
        // ic_more_open.
        detail.findViewById(R.id.ry_show).performClick();
        assertEquals(View.GONE, detail.slidingPanel.getVisibility());
        assertEquals(R.drawable.ic_more_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertNotNull(detail.slidingPanel.getAnimation());

        // A second click shows the panel again with ic_more_close.
        detail.findViewById(R.id.ry_show).performClick();
        assertEquals(View.VISIBLE, detail.slidingPanel.getVisibility());
        assertEquals(R.drawable.ic_more_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backShowsTheLoadedInterstitialAndItsDismissalClearsIt() {
        Favourite detail = openWord(3);
        // The interstitial was loaded while openWord idled the looper.
        assertNotNull(detail.interstitialAd);
        // Back shows the interstitial, and by the time the call returns the screen is finishing
        // and the field is null.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertNull(detail.interstitialAd);
    }
}
