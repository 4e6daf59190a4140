/*
 * Tests of the favourites screen of MainActivity. With no favourites, the empty layout shows.
 * After two words are marked on their detail screens, the list shows them with a banner row and
 * opens them with isFav "1". The floating button's dialog opens the store, cancels, or clears
 * every flag.
 */
package com.landaria.DictionnaireMedical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.landaria.DictionnaireMedical.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouriteListTest {

    /**
     * Selects the favourites menu item and waits for the fragment to show.
     */
    static MainActivity showFavourites(MainActivity activity) {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_fav));
        MainActivityTest.shownFragment(activity);
        return activity;
    }

    /**
     * The floating button opens a dialog, and the latest dialog shown is taken to be that one.
     */
    static AlertDialog askToClear(MainActivity activity) {
        activity.findViewById(R.id.separate_rfab_sample_rfab).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void emptyListShowsTheEmptyLayout() {
        // A fresh database has no favourites, so the empty text layout shows and the list is
        // hidden.
        MainActivity activity = showFavourites(MainActivityTest.startWithConsent());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relText).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.relList).getVisibility());
    }

    @Test
    public void favouriteWordIsListedOpensAndIsClearedByTheDialog() {
        // Rows 0 and 3 are Abcès and Albumine, because row 1 of the dictionary is a banner. The
        // flags persist in the database file across the separate activities.
        FavouriteTest.openWord(0).findViewById(R.id.btnUnFavourite).performClick();
        FavouriteTest.openWord(3).findViewById(R.id.btnUnFavourite).performClick();
        MainActivity activity = showFavourites(MainActivityTest.start());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relList).getVisibility());
        RecyclerView list = activity.findViewById(R.id.RecyclerFavData);
        // The favourites list also places a banner after its first row.
        assertEquals("Abcès|ad|Albumine|", DictionaryTest.shownRows(list));

        DictionaryTest.tap(list, 0);
        assertEquals("Abcès", MainActivityTest.nextStarted(activity).getStringExtra("word"));
        // Position 2 because of the banner.
        DictionaryTest.tap(list, 2);
        Intent open = MainActivityTest.nextStarted(activity);
        assertEquals("Albumine", open.getStringExtra("word"));
        assertEquals("1", open.getStringExtra("isFav"));

        // The neutral button opens the store link instead of clearing anything.
        MainActivityTest.click(askToClear(activity), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(MainActivityTest.STORE, MainActivityTest.nextStarted(activity).getDataString());
        AlertDialog dialog = askToClear(activity);
        // The negative button just dismisses, so the flag of id 1 stays set.
        MainActivityTest.click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertEquals("1", FavouriteTest.isFavourite(activity, "1"));

        // The positive button clears both flags, brings back the empty layout and empties the
        // adapter.
        MainActivityTest.click(askToClear(activity), DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", FavouriteTest.isFavourite(activity, "1"));
        assertEquals("0", FavouriteTest.isFavourite(activity, "3"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relText).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.relList).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
