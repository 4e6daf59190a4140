package com.landaria.DictionnaireMedical.ui;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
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

import e.j_2;

import e2.i_2;

import h5.e_2;
import h5.h_2;

import java.util.ArrayList;

import m3.dp0;
import m3.ej2;
import m3.g61;

import r3.e0_2;
import r3.f_2;
import r3.g0_2;
import r3.h0_2;
import r3.j0_2;
import r3.k0_2;
import r3.l0_2;
import r3.l_2;
import r3.m_2;
import r3.n;
import r3.o_2;
import r3.p0_2;
import r3.q;
import r3.q0_2;
import r3.r0_2;
import r3.r_2;
import r3.s_2;
import r3.v0_2;
import r3.x0_2;

/**
 * app Dictionnaire Médical français
 */

public class MainActivity extends j_2 {
    public ArrayList<String> menuItems = new ArrayList<String>();
    public static ListView categoryList;
    public static DrawerLayout drawerLayout;
    public MenuAdapter menuAdapter;

    public Fragment currentFragment = null;
    public Toolbar toolbar;
    public String themeColor;
    public n2.a_2 interstitialAd;
    public MainDrawerToggle drawerToggle;
    public r0_2 consentInfo;

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The consent requests below look up views and the activity, so they run only after the
        // content view is set.
        setContentView(R.layout.activity_main);
         /*
             GDPR consent - EU user
        */
        h5.a_2.a_3 debugSettingsBuilder = new h5.a_2.a_3(this);
        // Applied to a consent information update request built here but not otherwise used in
        // this method.
        debugSettingsBuilder.c = 1;
        h5.a_2 debugSettings = debugSettingsBuilder.a();

        e_2.a_2 paramsBuilder = new e_2.a_2();
        paramsBuilder.b = debugSettings;
        e_2 params = new e_2(paramsBuilder);

        // Fetched again before each request, so every update uses the current instance.
        consentInfo = l0_2.a(this).b();
        NoOpDismissCallback dismissCallback = new NoOpDismissCallback();
        NoOpInitCallback initCallback = new NoOpInitCallback();
        // Requests a consent information update on the library's executor
        x0_2 consentUpdater = consentInfo.b;
        // The first update request ignores both its success and its failure.
        consentUpdater.c.execute(new v0_2(consentUpdater, this, params, dismissCallback, initCallback));

        e_2.a_2 requestBuilder = new e_2.a_2();
        // Set tag for under age of consent. Here false means users are
        // not under age of consent.
        requestBuilder.a = false;
        e_2 request = new e_2(requestBuilder);

        consentInfo = l0_2.a(this).b();
        h5.d_2 consentCallback = new h5.d_2() {
            @Override
            public final void a() {

                // Null means no form is available, and nothing is shown.
                if (consentInfo.c.b.get() != null) {
                    showConsentForm();
                }
            }
        };

        NoOpAdCallback consentFailedCallback = new NoOpAdCallback();

        x0_2 requestUpdater = consentInfo.b;
        requestUpdater.c.execute(new v0_2(
                requestUpdater,
                this,
                request,
                consentCallback,
                consentFailedCallback));

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        r().x(toolbar);

        s().p();
        s().o(false);
        SharedPreferences pref = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // The default applies only when no colour is stored. A stored value that is not a valid
        // colour string makes Color.parseColor throw here and below.
        themeColor = pref.getString("Color", "#4bcc72");
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(268435456);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(themeColor));
        }

        s().m(new ColorDrawable(Color.parseColor(themeColor)));
        categoryList = (ListView) findViewById(R.id.category_list);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        categoryList.setBackgroundColor(Color.parseColor(themeColor));
        /*
        drawerToggle Closed opend
                 */
        drawerToggle = new MainDrawerToggle(MainActivity.this, this,  drawerLayout, toolbar);
        // Turns the drawer indicator off and shows the up indicator instead
        if (drawerToggle.f) {
            Drawable upIndicator = drawerToggle.e_3;
            // The warning is logged at most once, because the flag is set right after it.
            if (!drawerToggle.i && !drawerToggle.a.b()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                drawerToggle.i = true;
            }
            drawerToggle.a.a(upIndicator, 0);
            drawerToggle.f = false;
        }

        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.f();

        // Cleared first so a re-created activity does not list the entries twice.
        menuItems.clear();

        // This order sets the drawer positions. Position 0 is home, which matches the selection
        // made below.
        menuItems.add(getString(R.string.menu_Home));
        menuItems.add(getString(R.string.menu_fav));
        menuItems.add(getString(R.string.menu_rate_app));
        menuItems.add(getString(R.string.menu_share));
        menuItems.add(getString(R.string.menu_feedback));
        menuItems.add(getString(R.string.menu_about));
        menuItems.add(getString(R.string.menu_exit));

        menuAdapter = new MenuAdapter(MainActivity.this, menuItems);

        categoryList.setAdapter(menuAdapter);

        menuAdapter.j = 0;
        menuAdapter.notifyDataSetChanged();
        categoryList.setSelection(0);
        categoryList.setOnItemClickListener(new DrawerItemClickListener(MainActivity.this));
        FragmentManager fragmentManager = getFragmentManager();

        // The first fragment is not on the back stack, so back goes straight to the exit dialog.
        fragmentManager.beginTransaction().disallowAddToBackStack().replace(R.id.frame_container, new DictionaryFragment()).commit();

            TextView titlAPP = (TextView) findViewById(R.id.titleApp);


        e2.e_2.a_2 adRequestBuilder = new e2.e_2.a_2();
        e2.e_2 adRequest = new e2.e_2(adRequestBuilder);
        // The ad loads in the background, so interstitialAd stays null until the load succeeds.
        // Callers must check for null.
        n2.a_2.b(MainActivity.this,
                getString(R.string.intertistial_ad_unit_id),
                adRequest,
                new n2.b_2() {
                    @Override
                    public final void h(i_2 loadAdError) {
                        Log.d("MainActivity", loadAdError.toString());
                        // Cleared on failure so a previously loaded ad is not reused.
                        interstitialAd = null;
                    }
                    @Override
                    public final void n(Object loadedAd) {
                        interstitialAd = (n2.a_2) loadedAd;
                        Log.i("MainActivity", "onAdLoaded");
                        interstitialAd.c(new AdFullScreenCallback(this));
                    }
                });
    }
    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called again here because onPostCreate runs after onRestoreInstanceState.
        drawerToggle.f();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloads the up indicator from the current theme
        drawerToggle.e_3 = drawerToggle.a.c();
        drawerToggle.f();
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

        switch (itemId) {
            case R.id.action_Home:
                // These replacements are not added to the back stack, so back never returns to an
                // earlier screen.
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
                // The text carries the store page address built from the package name, so it
                // follows the installed package ID.
                String link = "Vous pouvez essayer cette application " + getString(R.string.app_name) + "  : " + "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT, link);
                startActivity(Intent.createChooser(share, "Share " + getString(R.string.app_name) + " via"));
                return true;
            case R.id.action_feedback:
                Intent in = new Intent(MainActivity.this, ContactActivity.class);
                startActivity(in);
                return true;
            case R.id.action_policy:
                Intent intent = new Intent(MainActivity.this, SittingActivity.class);
                // NEW_TASK starts the activity in its own task rather than on top of this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true;
            case R.id.action_close:
                showExitDialog();
                return true;
            case R.id.action_theme:
                Intent i = new Intent(MainActivity.this, Setting_Fragment.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                return true;
        }

        // Home button toggles the drawer while the drawer indicator is enabled
        if (itemId == android.R.id.home && drawerToggle.f) {
            drawerToggle.g();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // super is never called, so back always asks before closing.
        showExitDialog();

    }

    public final void showExitDialog() {
        drawerLayout.c(false);
        androidx.appcompat.app.b_2.a_2 dialog = new androidx.appcompat.app.b_2.a_2(MainActivity.this);
        AlertController.b_2 dialogParams = dialog.a;
        dialogParams.d = "Sortir!";
        dialogParams.f = "Voulez-vous fermer l application?";
        DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Finishes this activity only; other tasks started with NEW_TASK stay alive.
                finish();
            }
        };
        dialogParams.g = "OUI";
        dialogParams.h = exitListener;
        DialogInterface.OnClickListener rateListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the store page. The dialog gives no exit here, so the app stays open.
                Intent Rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName()));
                startActivity(Rate);
            }
        };
        dialogParams.k = "rate app";
        dialogParams.l = rateListener;
        CancelClickListener cancelListener = new CancelClickListener();
        dialogParams.i = "Non";
        // "Non" cancels the dialog and leaves the activity running.
        dialogParams.j = cancelListener;
        dialog.a().show();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
     private void rateApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
        startActivity(intent);
    }
    /**
     * Shows a consent form if it is available.
     */
    public final void showConsentForm() {
        h_2 onLoadCallback = new h_2() {

            @Override
            public final void b(final r3.j_2 consentForm) {

                // The form is shown only for this stored status. Any other value leaves it unshown
                // without any error.
                if (consentInfo.a.b.getInt("consent_status", 0) == 2) {

                    ConsentUpdateCallback consentUpdateCallback = new ConsentUpdateCallback(this);
                    Handler defaultConsentFormListener = e0_2.a;

                    // Showing the form touches views, so any thread other than the main thread
                    // throws.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw new IllegalStateException("Method must be call on main thread.");
                    }
                    q0_2 error;

                    // The form can be shown only once. A second call reports an error instead of
                    // opening another dialog.
                    if (!consentForm.h.compareAndSet(false, true)) {
                        error = new q0_2("ConsentForm#show can only be invoked once.", 3);
                    } else {
                        r3.h_2 lifecycleCallbackDispatcher =
                                new r3.h_2(consentForm, MainActivity.this);
                        consentForm.a.registerActivityLifecycleCallbacks(lifecycleCallbackDispatcher);
                        consentForm.k.set(lifecycleCallbackDispatcher);

                        consentForm.b.a = MainActivity.this;
                        Dialog dialog = new Dialog(MainActivity.this,
                                android.R.style.Theme_Translucent_NoTitleBar);
                        dialog.setContentView(consentForm.g);
                        // Not cancelable, so back cannot close the form without an answer.
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        if (window == null) {
                            error = new q0_2("Activity with null windows is passed in.", 3);
                        } else {
                            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                    WindowManager.LayoutParams.MATCH_PARENT);
                            window.setBackgroundDrawable(new ColorDrawable(
                                    Color.TRANSPARENT));
                            consentForm.j.set(consentUpdateCallback);
                            dialog.show();
                            consentForm.f = dialog;
                            consentForm.g.a("UMP_messagePresented", "");
                            return;
                        }
                    }
                    // Every failure path reports its error and then runs the update callback, so
                    // the caller is still told.
                    error.a();
                    consentUpdateCallback.a();
                }
            }

        };

        NoOpConsentCallback onConsentFormDismissedListener = new NoOpConsentCallback();
        l_2 formHolder = l0_2.a(this).c();
        Handler defaultConsentFormListener = e0_2.a;

        // Same main-thread rule as showing the form, checked before any form is built.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        m_2 consentForm = formHolder.b.get();

        // With no form, the error is reported and nothing is loaded or shown.
        if (consentForm == null) {
            q0_2 error = new q0_2("No available form can be built.", 3);
            error.a();
            return;
        }

        // Builds the consent form and loads its page into a web view
        dp0 builder = formHolder.a.c();
        builder.h = consentForm;
        r3.d_2 component = (r3.d_2) builder.g;
        j0_2 baseFactory = component.c;
        k0_2 prov = h0_2.a(new g61(10, baseFactory));
        j0_2 formFactory = new j0_2<>(consentForm);
        g0_2 delegateProvider = new g0_2<>();
        j0_2 rootFactory = component.c;
        k0_2<p0_2> dependencyProvider = component.g;
        f_2 dependency = component.h;
        k0_2<r3.g_2> sharedProvider = component.d;
        s_2 clientFactory = new s_2(rootFactory, prov, dependencyProvider, dependency, delegateProvider, sharedProvider);
        r3.p_2 formParts = new r3.p_2(prov, clientFactory);
        k0_2<r3.c_2> extraProvider = component.e;
        k0_2 formProvider = h0_2.a(new ej2(rootFactory, extraProvider, prov, sharedProvider, formFactory, formParts));
        // The delegate is set only once. A second assignment throws.
        if (delegateProvider.g != null) {
            throw new IllegalStateException();
        }
        delegateProvider.g = formProvider;
        r3.j_2 builtForm = (r3.j_2) delegateProvider.c();
        r3.p_2 builtParts = (r3.p_2) builtForm.e;
        q webViewSource = builtParts.g.c();
        Handler mainHandler = e0_2.a;
        l3.b_2.j(mainHandler);
        r_2 client = ((s_2) builtParts.h).c();
        o_2 formWebView = new o_2(webViewSource, mainHandler, client);
        builtForm.g = formWebView;
        // Colour 0 is fully transparent, so the translucent dialog shows through.
        formWebView.setBackgroundColor(0);
        // JavaScript must stay enabled for the form page to run.
        formWebView.getSettings().setJavaScriptEnabled(true);
        formWebView.setWebViewClient(new n(formWebView));
        builtForm.i.set(new r3.i_2(onLoadCallback, onConsentFormDismissedListener));
        WebView pageView = builtForm.g;
        m_2 formData = builtForm.d;
        // The base URL lets relative references inside the HTML resolve against it.
        pageView.loadDataWithBaseURL(formData.a, formData.b, "text/html", "UTF-8", null);
        // Runs against the built form after 10000 ms, whether or not the page has finished
        // loading.
        mainHandler.postDelayed(new m2.n(5, builtForm), 10000L);
    }
}
