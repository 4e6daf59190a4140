/*
 * Robolectric tests of the dictionary list on MainActivity. The helpers lay out the RecyclerView,
 * tap a row by sending touch events, type into the search field, and read the shown rows, with
 * banner rows written as "ad". The tests cover prefix search with apostrophes, taps on word and
 * banner rows, and adding a word through the add screen and finding it by search.
 */
package com.landaria.DictionnaireMedical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landaria.DictionnaireMedical.fragments.Favourite;
import com.landaria.DictionnaireMedical.ui.MainActivity;

import app.dictionary.WordAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    /**
     * The exact 720 × 2000 size makes the list create and position its row views before they are
     * read.
     */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
    }

    /**
     * Lays out first so that findViewByPosition returns a view. The down and up events come 50 ms
     * apart, 5 px inside the row's top-left corner, and together the list treats them as a tap.
     */
    static void tap(RecyclerView list, int position) {
        layOut(list);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Only sets the text. The tests rely on the screen reacting to that change.
     */
    static void search(MainActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.editText)).setText(text);
    }

    /** The rows the list shows, in order: each word, or "ad" for a banner row. */
    static String shownRows(RecyclerView list) {
        layOut(list);
        StringBuilder shown = new StringBuilder();
        // Only children that are laid out are read, meaning the rows that fit in the 2000 px
        // height.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Banner rows have no txtWord view, so null marks them as "ad".
            TextView word = list.getChildAt(i).findViewById(R.id.txtWord);
            shown.append(word == null ? "ad" : word.getText()).append('|');
        }
        return shown.toString();
    }

    @Test
    public void searchListsWordsStartingWithTheTextAndClearingReloadsAll() {
        MainActivity activity = MainActivityTest.startWithConsent();
        RecyclerView list = activity.findViewById(R.id.RecyclerViewData);
        search(activity, "an");
        // "an" matches words starting with "An" regardless of case, and a banner follows the first
        // result.
        assertEquals("Anémie|ad|Anévrisme|Angine|Angor d effort|", shownRows(list));
        // Position 2 is Anévrisme because the banner occupies position 1.
        tap(list, 2);
        assertEquals("Anévrisme", MainActivityTest.nextStarted(activity).getStringExtra("word"));
        // The apostrophe in the query still matches "Angor d effort", where the word has a space.
        search(activity, "angor d'e");
        assertEquals("Angor d effort|", shownRows(list));
        search(activity, "");
        // An empty query brings back the full list of 37 adapter items.
        assertEquals(37, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingAWordRowOpensItsDetailButAdRowsOpenNothing() {
        MainActivity activity = MainActivityTest.startWithConsent();
        RecyclerView list = activity.findViewById(R.id.RecyclerViewData);
        // Position 1 is a banner, so no activity is started.
        tap(list, 1);
        assertNull(MainActivityTest.nextStarted(activity));

        // Position 3 is Albumine. Each extra carries one column as a string, including id "3" and
        // isFav "0".
        tap(list, 3);
        Intent detail = MainActivityTest.nextStarted(activity);
        assertEquals(Favourite.class.getName(), detail.getComponent().getClassName());
        assertEquals("Albumine", detail.getStringExtra("word"));
        assertEquals("Albumine (n. f.)", detail.getStringExtra("words"));
        assertTrue(detail.getStringExtra("meaning").startsWith("<p><b>Albumine</b> : "));
        assertEquals("0", detail.getStringExtra("isFav"));
        assertEquals("3", detail.getStringExtra("id"));
    }

    @Test
    public void addedWordIsSavedAndFoundBySearch() {
        MainActivity activity = MainActivityTest.startWithConsent();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_add));
        MainActivityTest.shownFragment(activity);
        EditText word = activity.findViewById(R.id.editWord);
        EditText meaning = activity.findViewById(R.id.editMeaning);

        word.setText("Ictère");
        // Saving with an empty meaning shows the "Erreur" dialog and keeps the typed word.
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals("Erreur", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("Ictère", word.getText().toString());

        activity.findViewById(R.id.btnClear).performClick();
        assertEquals("", word.getText().toString());

        word.setText("l'ictère");
        meaning.setText("Coloration jaune de la peau.");
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals("enregistré", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("", word.getText().toString());
        assertEquals("", meaning.getText().toString());

        // The add screen is left for the list, where the new word must now be found.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_Home));
        MainActivityTest.shownFragment(activity);
        search(activity, "l'ict");
        assertEquals("l ictère|", shownRows((RecyclerView) activity.findViewById(R.id.RecyclerViewData)));
        assertEquals(" Coloration jaune de la peau.", WordAdapter.words.get(0).meaning);
    }
}
