/*
 * Drives MainActivity under Robolectric and checks what it shows and starts: the colour read from
 * preferences, the database and dictionary list, the consent form, drawer entries, options menu,
 * exit dialog, interstitial ad, and the feedback and about screens. The static helpers are shared,
 * and SettingTest reuses nextStarted. start builds the activity and drains the main looper, and
 * startWithConsent also closes the first form. nextStarted consumes one launched intent, so each
 * check reads its intent before the next action starts another.
 */
package com.landaria.DictionnaireMedical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ListView;

import java.time.Duration;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.landaria.DictionnaireMedical.ui.MainActivity;
import com.landaria.DictionnaireMedical.ui.Setting_Fragment;

import app.dictionary.AddWordFragment;
import app.dictionary.DictionaryFragment;
import app.dictionary.FavouriteListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store link that the rate and share actions must carry; share checks look for it inside
     * the chooser's wrapped intent.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.landaria.DictionnaireMedical";

    /**
     * setup() runs create, start and resume; idling the main looper afterwards lets anything the
     * activity posted during those steps run before any assertion reads the screen.
     */
    static MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Dismisses the consent form that the first start shows. */
    static MainActivity startWithConsent() {
        MainActivity activity = start();
        // Relies on start having shown a dialog; idling afterwards lets the dismissal's callbacks
        // finish before the caller continues.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The button is looked up by its DialogInterface constant, and idling lets work posted by its
     * click handler complete before the caller checks the result.
     */
    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(Activity activity) {
        // Each call removes the intent from the shadow's queue, so successive calls return
        // successive launches and a check cannot read the same launch twice.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Fragment shownFragment(MainActivity activity) {
        // Fragment transactions commit asynchronously, so pending ones are run first for
        // findFragmentById to see the fragment last placed in frame_container.
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    @Test
    public void startShowsStoredColourAndDictionaryFromCopiedDatabase() {
        // The colour is stored before start so onCreate can read it; commit writes synchronously,
        // so the value is there when the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .edit().putString("Color", "#1A25FF").commit();
        MainActivity activity = start();

        int colour = Color.parseColor("#1A25FF");
        assertEquals(colour, activity.getWindow().getStatusBarColor());
        // The drawer list's background must be a plain ColorDrawable, or this cast fails.
        assertEquals(colour, ((ColorDrawable) activity.findViewById(R.id.category_list).getBackground()).getColor());
        assertEquals("Dictionnaire Médical", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // Start must leave this named database file in the app's database directory.
        assertTrue(activity.getDatabasePath("adsgoogleadmo").exists());
        RecyclerView list = activity.findViewById(R.id.RecyclerViewData);
        // The dictionary list is expected to hold 37 entries read from that database.
        assertEquals(37, list.getAdapter().getItemCount());
        assertTrue(shownFragment(activity) instanceof DictionaryFragment);
    }

    @Test
    public void consentFormShowsUntilDismissedThenIsNotShownAgain() {
        MainActivity activity = start();
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // The consent status is 2 while the form is showing and must become 3 once it is
        // dismissed.
        assertEquals(2, activity.consentInfo.getConsentStatus());

        shown.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.consentInfo.getConsentStatus());
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // A later start keeps the obtained consent and shows no form.
        start();
        // getShownDialogs counts dialogs from both activities in this test, so an unchanged count
        // proves the second start added none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void drawerEntriesDoWhatTheirLabelSays() {
        MainActivity activity = startWithConsent();
        ListView drawer = activity.findViewById(R.id.category_list);
        // drawerLayout is a static field of MainActivity; opening without animation makes the
        // drawer open at once, so no frames are needed here.
        MainActivity.drawerLayout.openDrawer(Gravity.START, false);
        assertTrue(MainActivity.drawerLayout.isDrawerOpen(Gravity.START));

        // A null view is passed with position and id 1, the second drawer entry.
        drawer.performItemClick(null, 1, 1);
        for (int frame = 0; frame < 50; frame++) { // the closing slide moves on each drawn frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // computeScroll advances the drawer's scroller; without driving it frame by frame the
            // close started by the click never finishes, and the drawer stays open. 50 frames of
            // 20 ms give one simulated second.
            MainActivity.drawerLayout.computeScroll();
        }
        // The menu adapter records the clicked position as its selection.
        assertEquals(1, activity.menuAdapter.selectedPosition);
        assertFalse(MainActivity.drawerLayout.isDrawerOpen(Gravity.START));
        assertTrue(shownFragment(activity) instanceof FavouriteListFragment);
        drawer.performItemClick(null, 0, 0);
        assertTrue(shownFragment(activity) instanceof DictionaryFragment);

        // Positions 2 to 5 each launch an intent that is read back at once, while position 6 shows
        // a dialog instead.
        drawer.performItemClick(null, 2, 2);
        assertEquals(STORE, nextStarted(activity).getDataString());
        drawer.performItemClick(null, 3, 3);
        Intent share = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Sharing wraps its intent in a chooser; the inner intent sits in EXTRA_INTENT, and its
        // text is exactly the store link.
        assertEquals(STORE, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        drawer.performItemClick(null, 4, 4);
        assertEquals(ContactActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        drawer.performItemClick(null, 5, 5);
        assertEquals(SittingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        drawer.performItemClick(null, 6, 6);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void openingOrClosingTheDrawerRefreshesTheMenu() {
        MainActivity activity = startWithConsent();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clearing the menu first means a size of 9 afterwards proves that opening the drawer
        // rebuilt it.
        toolbar.getMenu().clear();
        MainActivity.drawerLayout.openDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, toolbar.getMenu().size());

        toolbar.getMenu().clear();
        MainActivity.drawerLayout.closeDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The same check after closing shows that closing the drawer also rebuilds the menu.
        assertEquals(9, toolbar.getMenu().size());
    }

    @Test
    public void optionsMenuItemsOpenTheirScreens() {
        MainActivity activity = startWithConsent();
        // RoboMenuItem carries only an id, which is what onOptionsItemSelected uses to choose an
        // action.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_add));
        assertTrue(shownFragment(activity) instanceof AddWordFragment);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_fav));
        assertTrue(shownFragment(activity) instanceof FavouriteListFragment);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_Home));
        assertTrue(shownFragment(activity) instanceof DictionaryFragment);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_rate));
        assertEquals(STORE, nextStarted(activity).getDataString());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        Intent share = (Intent) nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        // Unlike the drawer's share, the menu's share text puts a prefix before ": " and the link,
        // so only its ending is compared.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(": " + STORE));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_feedback));
        assertEquals(ContactActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_policy));
        Intent policy = nextStarted(activity);
        assertEquals(SittingActivity.class.getName(), policy.getComponent().getClassName());
        // The bitmask test checks FLAG_ACTIVITY_NEW_TASK whatever other flags are set.
        assertTrue((policy.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_theme));
        // Setting_Fragment is launched as an activity component.
        assertEquals(Setting_Fragment.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_close));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void exitDialogButtons() {
        MainActivity activity = startWithConsent();
        // Back opens a new exit dialog each time rather than finishing, so each round reads the
        // newest dialog.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        // Neutral opens the store page and leaves the activity running.
        assertEquals(STORE, nextStarted(activity).getDataString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Negative only closes the dialog, while positive finishes the activity.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialLoadsAtStartAndAFailedLoadClearsIt() {
        MainActivity activity = startWithConsent();
        // After start, interstitialAd must already be set.
        assertNotNull(activity.interstitialAd);

        // activity.new binds the listener to this activity, so its failure callback clears this
        // activity's field; this load is expected to fail and leave it null.
        InterstitialAd.load(activity, "", new AdRequest.Builder().build(), activity.new InterstitialLoadListener());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.interstitialAd);
    }

    @Test
    public void feedbackScreenHandsTheMessageToAnEmailApp() {
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        ((EditText) contact.findViewById(R.id.editMessage)).setText("Il manque le mot ictère.");
        contact.findViewById(R.id.btnSend).performClick();
        // The send button wraps an ACTION_SENDTO intent with a bare mailto: URI in a chooser, and
        // the typed message goes in EXTRA_TEXT unchanged.
        Intent mail = (Intent) nextStarted(contact).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Il manque le mot ictère.", mail.getStringExtra(Intent.EXTRA_TEXT));

        SittingActivity about = Robolectric.buildActivity(SittingActivity.class).setup().get();
        assertEquals("À propos", ((Toolbar) about.findViewById(R.id.toolbar)).getTitle());
        // With no colour stored in this test, the about screen's status bar is expected to be
        // #4bcc72.
        assertEquals(Color.parseColor("#4bcc72"), about.getWindow().getStatusBarColor());
    }
}
