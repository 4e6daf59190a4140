/*
 * Lets the user pick a theme colour: each button stores one fixed hex string under the "Color" key
 * of the private "myprefs" preferences, then starts MainActivity and finishes this activity. On
 * creation the stored colour, or "#4bcc72" if none is stored, tints the status bar and the action
 * bar. A bottom banner ad is added only when an active network is connected. The colour is written
 * before MainActivity starts, so a screen that reads the same key on creation sees the new choice.
 * Back navigation, from either the toolbar or the system, also starts MainActivity rather than
 * returning to the previous screen.
 */
package com.landaria.DictionnaireMedical.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.landaria.DictionnaireMedical.R;

public class Setting_Fragment extends AppCompatActivity {
    /**
     * Colour buttons; each one is bound to a layout id in onCreate and given a listener that saves
     * one fixed colour string.
     */
    public Button btn1;
    public Button btn2;
    public Button btn3;
    public Button btn4;
    public Button btnDefault;
    public Button btnCoffe;
    public Button btnDarkBLue;
    public Button btnOrange;
    public Button btnred;
    public Button btnGreen;
    public Button btnLightBlue;
    public Button btnBlue;
    /**
     * Installed as the support action bar, so the getSupportActionBar calls below configure this
     * toolbar.
     */
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_fragment);
        // Uses the same file name and mode as every listener below, so what they write is what
        // this read returns next time; with nothing stored yet the colour is "#4bcc72", the same
        // value btn4 saves.
        SharedPreferences sp = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        String statbarr = sp.getString("Color", "#4bcc72");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Relies on setSupportActionBar having run just above, since that call supplies the bar
        // configured here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Theme");
        // The toolbar's up arrow is routed through onBackPressed, so it also starts MainActivity
        // and closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // setStatusBarColor exists only from API 21, so on older devices only the action bar is
        // tinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(268435456);
            // The status bar colour is drawn only when the window draws system bar backgrounds, so
            // this flag is set before the colour.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on anything else, so every value written under "Color" must
            // keep one of those forms.
            window.setStatusBarColor(Color.parseColor(statbarr));
        }
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(statbarr)));
        // Banner at the bottom, only added when a network connection is available
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // Stays null if the service is unavailable, and getActiveNetworkInfo also returns null
        // when no network is active; both cases skip the banner.
        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            activeNetwork = connectivityManager.getActiveNetworkInfo();
        }
        if (activeNetwork != null && activeNetwork.isConnected()) {
            // Wrap-content size with bottom gravity places the banner at the bottom of the content
            // frame, drawn over the layout set above.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;

            // Create an ad.
            AdView adView = new AdView(this);
            // addContentView adds the banner next to the existing content instead of replacing it
            // as setContentView would.
            this.addContentView(adView, params);

            // The SDK requires both the unit id and the ad size to be set before loadAd is called,
            // which is why they come first.
            adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            adView.setAdSize(AdSize.BANNER);

            // Start loading the ad in the background.
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            // Loading runs asynchronously and no listener is attached, so this class never
            // observes whether the banner loaded.
            adView.loadAd(adRequest);
        }
        // Each lookup returns null if its id is missing from setting_fragment, and the matching
        // setOnClickListener below would then throw a NullPointerException.
        btnDefault = findViewById(R.id.btnDefault);
        btnOrange = findViewById(R.id.btnOrange0);
        btnred = findViewById(R.id.btnRed);
        btnGreen = findViewById(R.id.btnGreen);
        btnDarkBLue = findViewById(R.id.btnDarkBLue);
        btnCoffe = findViewById(R.id.btnCoffie0);
        btnLightBlue = findViewById(R.id.btnLightBlue0);
        btnBlue = findViewById(R.id.btnBlue0);
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);

        // Reset stores "#1E1E5A", not the "#4bcc72" fallback read above, so after a reset the
        // stored value decides the colour.
        Button btnreset = findViewById(R.id.btnreset);
        btnreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("Color", "#1E1E5A");
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so MainActivity, started next in the same process, already reads the
                // new value.
                editor.apply();
                Intent intent = new Intent(Setting_Fragment.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Finishing after the start removes this screen, so back from MainActivity does
                // not return here.
                finish();
            }
        });
        // Every listener below repeats the same sequence: write one colour under "Color", apply,
        // start MainActivity, then finish.
        btnDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("Color", "#646D7E");
                editor.apply();
                Intent intent = new Intent(Setting_Fragment.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        btnOrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Eight hex digits are read as "#AARRGGBB", so this colour has alpha 0xA9 and the
                // bars are tinted partly transparent.
                editor.putString("Color", "#A9C32610");
                editor.apply();
                Intent intent = new Intent(Setting_Fragment.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        btnred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("Color", "#5D836C");
                editor.apply();
                Intent intent = new Intent(Setting_Fragment.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        btnGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("Color", "#C12267");
                editor.apply();
                Intent intent = new Intent(Setting_Fragment.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                finish();
            }
        });
        btnDarkBLue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("Color", "#1A25FF");
                editor.apply();
                Intent intent = new Intent(Setting_Fragment.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        btnCoffe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences prefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("Color", "#8F0C0C");
                editor.apply();
                Intent intent = new Intent(Setting_Fragment.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        btnLightBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences prefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("Color", "#CAB502");
                editor.apply();
                Intent intent = new Intent(Setting_Fragment.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });

        btnBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("Color", "#220E5C");
                editor.apply();
                Intent intent = new Intent(Setting_Fragment.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("Color", "#E38AAE");
                editor.apply();
                Intent intent = new Intent(Setting_Fragment.this, MainActivity.class);
                // Unlike the other colour buttons, this one adds no FLAG_ACTIVITY_NEW_TASK; the
                // start and the finish still happen.
                startActivity(intent);
                finish();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("Color", "#B5159E");
                editor.apply();
                Intent intent = new Intent(Setting_Fragment.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("Color", "#453649");
                editor.apply();
                Intent intent = new Intent(Setting_Fragment.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // This is the same string as the onCreate fallback, so choosing it gives the
                // colour shown before any choice is saved.
                editor.putString("Color", "#4bcc72");
                editor.apply();
                Intent intent = new Intent(Setting_Fragment.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // Instead of popping back, this starts MainActivity and finishes, for both the system back
        // key and the toolbar arrow.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        // Passing zero for both the enter and exit animations turns off the transition, so the
        // switch happens without animation.
        overridePendingTransition(0, 0);
    }


}
