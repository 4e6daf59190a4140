/*
 * Runs the main screen. onCreate asks the consent platform for consent information twice and tints
 * the toolbar, status bar and drawer list with a color read from preferences. It then fills the
 * drawer with seven menu entries, puts a DictionaryFragment into frame_container and starts an
 * interstitial ad load. Only the second consent request leads to a form: its success listener
 * calls showConsentForm, and the loaded form reaches ConsentHandler, which shows it only while the
 * status is REQUIRED. The options menu swaps fragments or starts intents, and Back goes through
 * showExitDialog. Callbacks share state through the consentInfo, interstitialAd and static
 * drawerLayout fields.
 */
package com.landaria.DictionnaireMedical.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import adapter.MenuAdapter;

import com.landaria.DictionnaireMedical.ContactActivity;
import com.landaria.DictionnaireMedical.R;
import com.landaria.DictionnaireMedical.SittingActivity;

import app.dictionary.AddWordFragment;
import app.dictionary.DictionaryFragment;
import app.dictionary.FavouriteListFragment;

import ui.DrawerItemClickListener;
import ui.MainDrawerToggle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;

/**
 * app Dictionnaire Médical français
 */

public class MainActivity extends AppCompatActivity {
    /**
     * Drawer labels in the order the drawer list shows them; onCreate clears the list before
     * adding its seven entries.
     */
    public ArrayList<String> menuItems = new ArrayList<String>();
    /**
     * Static, so each onCreate overwrites these views for the whole class; showExitDialog reads
     * drawerLayout to close the drawer.
     */
    public static ListView categoryList;
    public static DrawerLayout drawerLayout;
    public MenuAdapter menuAdapter;

    public Fragment currentFragment = null;
    public Toolbar toolbar;
    /**
     * Hex color string read from preferences and passed to Color.parseColor, which throws
     * IllegalArgumentException if the stored text is not a parsable color.
     */
    public String themeColor;
    /**
     * Null until a load succeeds, and set back to null whenever a load fails.
     */
    public InterstitialAd interstitialAd;
    public MainDrawerToggle drawerToggle;
    /**
     * Set from UserMessagingPlatform.getConsentInformation in onCreate and read by the consent
     * callbacks to check form availability and consent status.
     */
    public ConsentInformation consentInfo;

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
         /*
             GDPR consent - EU user
        */
        ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(this);
        // Only the first request carries these debug settings, whose debug geography is EEA; the
        // second request below has none.
        debugSettingsBuilder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA);
        ConsentDebugSettings debugSettings = debugSettingsBuilder.build();

        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        paramsBuilder.setConsentDebugSettings(debugSettings);
        ConsentRequestParameters params = paramsBuilder.build();

        consentInfo = UserMessagingPlatform.getConsentInformation(this);
        NoOpDismissCallback dismissCallback = new NoOpDismissCallback();
        NoOpInitCallback initCallback = new NoOpInitCallback();
        // Requests a consent information update, answered on the main thread
        // The first update request ignores both its success and its failure.
        consentInfo.requestConsentInfoUpdate(this, params, dismissCallback, initCallback);

        // A separate parameter set for the second request, carrying only the under-age tag.
        ConsentRequestParameters.Builder requestBuilder = new ConsentRequestParameters.Builder();
        // Set tag for under age of consent. Here false means users are
        // not under age of consent.
        requestBuilder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters request = requestBuilder.build();

        // Fetches the consent information again into the same field, which the anonymous success
        // listener reads when this update succeeds.
        consentInfo = UserMessagingPlatform.getConsentInformation(this);
        ConsentInformation.OnConsentInfoUpdateSuccessListener consentCallback = new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
            @Override
            public final void onConsentInfoUpdateSuccess() {

                // Without an available form, nothing is shown.
                if (consentInfo.isConsentFormAvailable()) {
                    showConsentForm();
                }
            }
        };

        // Failures of the second update are ignored, so no form is loaded when it fails.
        NoOpAdCallback consentFailedCallback = new NoOpAdCallback();

        // Success of this update starts the form path: showConsentForm, then ConsentHandler.
        consentInfo.requestConsentInfoUpdate(
                this,
                request,
                consentCallback,
                consentFailedCallback);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // When myprefs holds no Color entry, the default #4bcc72 is used.
        SharedPreferences pref = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        themeColor = pref.getString("Color", "#4bcc72");
        // setStatusBarColor exists from API 21, so on older devices only the action bar and drawer
        // list take the theme color.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(268435456);
            // The window must draw system bar backgrounds for the status bar color set next to
            // take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(themeColor));
        }

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(themeColor)));
        categoryList = (ListView) findViewById(R.id.category_list);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        categoryList.setBackgroundColor(Color.parseColor(themeColor));
        /*
        drawerToggle Closed opend
                 */
        drawerToggle = new MainDrawerToggle(MainActivity.this, this,  drawerLayout, toolbar);
        // Turns the drawer indicator off and shows the up indicator instead
        drawerToggle.setDrawerIndicatorEnabled(false);

        // Registers the toggle as the layout's DrawerListener, replacing any listener set before.
        drawerLayout.setDrawerListener(drawerToggle);
        // Synced here and again in onPostCreate, after any state restore.
        drawerToggle.syncState();

        menuItems.clear();

        // Insertion order fixes each entry's row position: Home is 0, favourites 1, and so on to
        // exit at 6.
        menuItems.add(getString(R.string.menu_Home));
        menuItems.add(getString(R.string.menu_fav));
        menuItems.add(getString(R.string.menu_rate_app));
        menuItems.add(getString(R.string.menu_share));
        menuItems.add(getString(R.string.menu_feedback));
        menuItems.add(getString(R.string.menu_about));
        menuItems.add(getString(R.string.menu_exit));

        menuAdapter = new MenuAdapter(MainActivity.this, menuItems);

        categoryList.setAdapter(menuAdapter);

        // Marks the Home row, position 0, as selected and notifies the adapter so the list redraws
        // with the mark.
        menuAdapter.selectedPosition = 0;
        menuAdapter.notifyDataSetChanged();
        categoryList.setSelection(0);
        // Row clicks go to DrawerItemClickListener, which is given this activity.
        categoryList.setOnItemClickListener(new DrawerItemClickListener(MainActivity.this));
        FragmentManager fragmentManager = getFragmentManager();

        // Kept off the back stack, and Back is handled by showExitDialog rather than by popping
        // fragments.
        fragmentManager.beginTransaction().disallowAddToBackStack().replace(R.id.frame_container, new DictionaryFragment()).commit();

            TextView titlAPP = (TextView) findViewById(R.id.titleApp);


        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // Loads asynchronously with the ad unit id from resources; the outcome arrives in
        // InterstitialLoadListener.
        InterstitialAd.load(MainActivity.this,
                getString(R.string.intertistial_ad_unit_id),
                adRequest,
                new InterstitialLoadListener());
    }

    /**
     * Keeps the loaded interstitial in interstitialAd, with MainActivityAdCallback attached.
     */
    public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
        /**
         * Holds the outer activity and is reachable from MainActivityAdCallback, which receives
         * this listener.
         */
        public final MainActivity mainActivity = MainActivity.this;

                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("MainActivity", loadAdError.toString());
                        // Clears the field so a failed load leaves no earlier ad in place.
                        interstitialAd = null;
                    }
                    @Override
                    public final void onAdLoaded(InterstitialAd loadedAd) {
                        interstitialAd = loadedAd;
                        Log.i("MainActivity", "onAdLoaded");
                        // The full-screen callback is attached as soon as the ad is stored, before
                        // it can be shown.
                        interstitialAd.setFullScreenContentCallback(new MainActivityAdCallback(this));
                    }
    }
    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onRestoreInstanceState, so this second sync sees any restored
        // drawer state.
        drawerToggle.syncState();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloads the up indicator from the current theme
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        android.app.FragmentManager fragmentManager = getFragmentManager();

        // Each matched id returns true; unmatched ids fall through to the drawer toggle and then
        // to the superclass.
        switch (itemId) {
            case R.id.action_Home:
                // Replacing without addToBackStack discards the previous fragment, so menu
                // navigation never builds a back history.
                fragmentManager.beginTransaction().replace(R.id.frame_container, new DictionaryFragment()).commit();
                return true;
            case R.id.action_add:

                fragmentManager.beginTransaction().replace(R.id.frame_container, new AddWordFragment()).commit();
                return true;
            case R.id.action_fav:
                fragmentManager.beginTransaction().replace(R.id.frame_container, new FavouriteListFragment()).commit();
                return true;
            case R.id.action_rate:
                rateApp();
                return true;
            case R.id.action_share:
                // The link takes getPackageName at run time, so it always points at the installed
                // package's store page.
                String link = "Vous pouvez essayer cette application " + getString(R.string.app_name) + "  : " + "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT, link);
                // The chooser lets the user pick any app that accepts plain text.
                startActivity(Intent.createChooser(share, "Share " + getString(R.string.app_name) + " via"));
                return true;
            case R.id.action_feedback:
                Intent in = new Intent(MainActivity.this, ContactActivity.class);
                startActivity(in);
                return true;
            case R.id.action_policy:
                Intent intent = new Intent(MainActivity.this, SittingActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is added here and for the theme item, but not for
                // feedback.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true;
            case R.id.action_close:
                showExitDialog();
                return true;
            case R.id.action_theme:
                // Setting_Fragment is started as an activity through an explicit intent.
                Intent i = new Intent(MainActivity.this, Setting_Fragment.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                return true;
        }

        // Home button toggles the drawer while the drawer indicator is enabled
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // The default Back behaviour never runs; the activity finishes only through the dialog's
        // OUI button.
        showExitDialog();

    }

    /**
     * Refreshes the options menu once the drawer has opened or closed.
     */
    public final void onDrawerToggled() {
        // The framework then rebuilds the menu through onCreateOptionsMenu.
        invalidateOptionsMenu();
    }

    public final void showExitDialog() {
        // Closes any open drawer first, so the dialog is not shown over it.
        drawerLayout.closeDrawers();
        AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
        dialog.setTitle("Sortir!");
        dialog.setMessage("Voulez-vous fermer l application?");
        DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // finish ends only this activity.
                finish();
            }
        };
        dialog.setPositiveButton("OUI", exitListener);
        DialogInterface.OnClickListener rateListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's store page with ACTION_VIEW; startActivity throws
                // ActivityNotFoundException if no installed app handles the URL.
                Intent Rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName()));
                startActivity(Rate);
            }
        };
        dialog.setNeutralButton("rate app", rateListener);
        // Non dismisses through CancelClickListener, which cancels the dialog.
        CancelClickListener cancelListener = new CancelClickListener();
        dialog.setNegativeButton("Non", cancelListener);
        dialog.create().show();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
     private void rateApp() {
        // Same store URL as the exit dialog's rate button, with the same exception when nothing
        // can open it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
        startActivity(intent);
    }
    /**
     * Shows a consent form if it is available.
     */
    public final void showConsentForm() {
        // A load success goes to ConsentHandler; a load failure goes to NoOpConsentCallback, which
        // ignores it.
        ConsentHandler onLoadCallback = new ConsentHandler();
        NoOpConsentCallback onConsentFormDismissedListener = new NoOpConsentCallback();

        // Reached from the second update's success listener; a call from any other thread throws
        // IllegalStateException before the load starts.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        UserMessagingPlatform.loadConsentForm(this, onLoadCallback, onConsentFormDismissedListener);
    }

    /**
     * Shows the loaded consent form while consent is required.
     */
    public final class ConsentHandler implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
        public final MainActivity mainActivity = MainActivity.this;

            @Override
            public final void onConsentFormLoadSuccess(final ConsentForm consentForm) {

                // A loaded form is shown only when consent is REQUIRED; for any other status it is
                // dropped unshown.
                if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {

                    // Given this handler and passed to show as the listener called when the form
                    // is dismissed.
                    ConsentUpdateCallback consentUpdateCallback = new ConsentUpdateCallback(this);

                    // Same main-thread guard as showConsentForm, since the form is shown on this
                    // activity.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw new IllegalStateException("Method must be call on main thread.");
                    }
                    consentForm.show(MainActivity.this, consentUpdateCallback);
                }
            }
    }
}
