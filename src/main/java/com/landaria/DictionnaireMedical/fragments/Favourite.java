/*
 * Shows one dictionary entry handed over in Intent extras and lets the user mark or unmark it as a
 * favourite, share it, copy it, change its font and show or hide a side menu. onCreate reads the
 * extras, styles the screen from the "myprefs" preferences, fills the text views, and starts
 * loading an interstitial ad. InterstitialLoadCallback and FullScreenAdCallback keep the
 * interstitialAd field set while an ad is ready and null otherwise; onBackPressed shows the ad
 * only when it is set. The static MenuVisibilityHolder instance points at this activity while the
 * menu is toggled, and onDestroy drops that reference.
 */
package com.landaria.DictionnaireMedical.fragments;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.landaria.DictionnaireMedical.R;
import com.landaria.DictionnaireMedical.utils.SlidingPanel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import slider.MenuVisibilityHolder;

import settings.AppConstants;

import app.dictionary.ArabicFont1Listener;
import app.dictionary.ArabicFont2Listener;
import app.dictionary.ArabicFont3Listener;
import app.dictionary.ArabicFont4Listener;
import app.dictionary.ArabicFont5Listener;
import app.dictionary.ArabicFont6Listener;
import app.dictionary.ArabicaFontListener;
import app.dictionary.AppLink2Listener;
import app.dictionary.AppLinkListener;
import app.dictionary.DictionaryRepository;
import app.dictionary.FontSizeSeekListener;

public class Favourite extends AppCompatActivity {

    /**
     * Only one of the two buttons is visible at a time: favouriteButton means the entry is a
     * favourite now, and clicking it removes it; unfavouriteButton does the reverse.
     */
    public Button favouriteButton, unfavouriteButton;
    public DictionaryRepository dictionaryDao;
    /**
     * All read from Intent extras in onCreate; meaning holds HTML and is always passed through
     * toSpanned before display, sharing or copying.
     */
    public String word, wordTitle, meaning , favouriteState ;
    public String wordId;
    /**
     * Non-null only between a successful load and a failed show or dismissal; the ad callbacks set
     * it back to null.
     */
    public InterstitialAd interstitialAd;
    public static final int defaultMode=0;
    /**
     * Assigned in onCreate and read by toggleMenu, so toggleMenu must only run after onCreate has
     * set it.
     */
    public SlidingPanel slidingPanel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        Intent i = getIntent();
        word = i.getStringExtra("word");
        wordTitle = i.getStringExtra("words");
        meaning = i.getStringExtra("meaning");
        wordId = i.getStringExtra("id");
        favouriteState = i.getStringExtra("isFav");
        String sura = i.getStringExtra("sura");
        String aya = i.getStringExtra("aya");

        TextView tWord, tMeaning ,ayatxt;
        tWord = findViewById(R.id.txtWord);
        tMeaning = findViewById(R.id.txtMeaning);
        ayatxt = findViewById(R.id.txt_aya);

        //for our theme background color and font
        SharedPreferences preferences = getSharedPreferences("myprefs", MODE_PRIVATE);
        // The colour string goes to Color.parseColor for the menu table, action bar and status
        // bar; "Colorback" defaults to -1, which as an ARGB int is opaque white.
        String color = preferences.getString("Color", "#4bcc72");
        int colorBack = preferences.getInt("Colorback", -1);
        // The saved font name becomes an asset path, so the default "arabic3" loads
        // "fonts/arabic3.ttf".
        String bodyFontName = preferences.getString("typeFont", "arabic3");
        //font
        String fontPath = "fonts/" + bodyFontName + ".ttf";
        Typeface bodyTypeFace = Typeface.createFromAsset(getAssets(), fontPath);
        TableLayout table2;
        table2 = findViewById(R.id.tablemenu2);

        //color of menu
        table2.setBackgroundColor(Color.parseColor(color));
         final CardView cardView = findViewById(R.id.cardViewdet);
            cardView.setCardBackgroundColor(colorBack);

        // toolbar back
        Toolbar toolbar;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
        // load the interstitial ad
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // Loading runs in the background; the callback stores the ad on this activity when it
        // arrives, which may be after the user has already gone back.
        InterstitialAd.load(this, getString(R.string.intertistial_ad_unit_id), adRequest,
                new InterstitialLoadCallback(this));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                  onBackPressed();
            }
        });

        // Window.setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_LOCAL_FOCUS_MODE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // change status bar color using code
            window.setStatusBarColor(Color.parseColor(color));
        }

        final ImageView shareButton = findViewById(R.id.btnShare);

        tWord.setText(wordTitle);

        tMeaning.setText(toSpanned(meaning));

        // The "word" extra goes into txt_aya, while the title view shows the "words" extra.
        ayatxt.setText(word);

        tWord.setTypeface(bodyTypeFace);
        tMeaning.setTypeface(bodyTypeFace);
        ayatxt.setTypeface(bodyTypeFace);

        // Only the meaning and txt_aya follow the shared AppConstants.fontSize; the title keeps
        // its layout size.
        tMeaning.setTextSize(AppConstants.fontSize);
        ayatxt.setTextSize(AppConstants.fontSize);

        favouriteButton = findViewById(R.id.btnFavourite);
        unfavouriteButton = findViewById(R.id.btnUnFavourite);

        dictionaryDao = new DictionaryRepository(Favourite.this);

        favouriteButton.setVisibility(View.INVISIBLE);
        unfavouriteButton.setVisibility(View.VISIBLE);

        // Only "1" and "0" are handled; any other value keeps the default set just above, with
        // unfavouriteButton visible.
        if (favouriteState.equals("1")) {

            favouriteButton.setVisibility(View.VISIBLE);
            unfavouriteButton.setVisibility(View.INVISIBLE);
        } else if (favouriteState.equals("0")) {
            favouriteButton.setVisibility(View.INVISIBLE);
            unfavouriteButton.setVisibility(View.VISIBLE);
        }

        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                favouriteButton.setVisibility(View.INVISIBLE);
                unfavouriteButton.setVisibility(View.VISIBLE);
                // Each click opens a writable database, updates the row whose Id matches wordId
                // through a bound argument, and closes it again. The buttons are swapped before
                // the write, and favouriteState is not updated.
                SQLiteDatabase db = dictionaryDao.dictionaryDatabaseHelper.getWritableDatabase();
                db.execSQL("UPDATE tblDictionary SET is_favourite='0' WHERE Id=?", new Object[]{wordId});
                db.close();
            }
        });

        unfavouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                favouriteButton.setVisibility(View.VISIBLE);
                unfavouriteButton.setVisibility(View.INVISIBLE);
                SQLiteDatabase db = dictionaryDao.dictionaryDatabaseHelper.getWritableDatabase();
                // Same pattern as the other button, but writes '1' to mark the entry as a
                // favourite.
                db.execSQL("UPDATE tblDictionary SET is_favourite='1' WHERE Id=?", new Object[]{wordId});
                db.close();
            }
        });

        Bundle bundle = getIntent().getExtras();
        bundle.getBoolean("isFavouriteList");
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent();
                intent2.setAction(Intent.ACTION_SEND);
                intent2.setType("text/plain");
                intent2.putExtra(Intent.EXTRA_SUBJECT, word);
                // Joining a Spanned with + calls toString, so the markup is dropped: word "Aorte"
                // and meaning "<b>Artère</b>" are shared as "Aorte : Artère".
                intent2.putExtra(Intent.EXTRA_TEXT,word+ " : "+toSpanned(meaning));
                startActivity(Intent.createChooser(intent2, "Share via"));
            }

        });
            ImageView copyBt = findViewById(R.id.btnCopy);
            copyBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", word+" : "+toSpanned(meaning));
                    // The toast appears even when no clipboard service was returned and nothing
                    // was copied.
                    if (clipboard != null)clipboard.setPrimaryClip(clip);
                    Toast.makeText(Favourite.this,"Copied",Toast.LENGTH_LONG).show();
                }
            });
            RelativeLayout mNoteFont = findViewById(R.id.btn_m_font_settings);
            mNoteFont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialogFont();
                }
            });
        // The panel starts out visible with the close icon, which matches the first branch the
        // ry_show click will take.
        slidingPanel=(SlidingPanel)findViewById(R.id.menu_slider);
        slidingPanel.setVisibility(View.VISIBLE);
       ((ImageView)findViewById(R.id.showSlider)).setImageResource(R.drawable.ic_more_close);
        RelativeLayout resup = findViewById(R.id.ry_show);
        resup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder is created lazily on the first click and then reused. Storing this
                // activity lets the holder reach the current screen, and onDestroy clears that
                // reference.
                if (MenuVisibilityHolder.instance == null) {
                    MenuVisibilityHolder.instance = new MenuVisibilityHolder();
                }
                MenuVisibilityHolder slicer = MenuVisibilityHolder.instance;
                slicer.activity = Favourite.this;
                // toggleMenu's flag means "hide": a visible panel is hidden and the holder is told
                // false, a hidden panel is shown and the holder is told true.
                if(slidingPanel.getVisibility() == View.VISIBLE){
                    toggleMenu(Favourite.this,true,v);
                    slicer.setMenuVisible(false);
                }else{
                    toggleMenu(Favourite.this,false,v);
                    slicer.setMenuVisible(true);
                }
            }
        });
    }

    /**
     * Being static, it holds the activity only through the explicit favourite field, which
     * FullScreenAdCallback also uses to clear the ad.
     */
    static class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        final Favourite favourite;
        InterstitialLoadCallback(Favourite favourite) {
            this.favourite = favourite;
        }
        @Override
        public void onAdLoaded(InterstitialAd loadedAd) {
            // Called when the ad has loaded.
            favourite.interstitialAd = loadedAd;
            Log.i("ContentValues", "onAdLoaded");
            // Passing this loader gives the full-screen callback a path back to the activity so it
            // can clear interstitialAd after a dismissal or a failed show.
            favourite.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
        }
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Called when an ad request failed.
            Log.d("ContentValues", loadAdError.toString());
            // With the field null, onBackPressed only logs instead of trying to show an ad.
            favourite.interstitialAd = null;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The ad is shown after super.onBackPressed has started closing the screen, using this
        // activity as the host.
        if (interstitialAd != null) {
            interstitialAd.show(Favourite.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // No items are inflated; returning true still lets the action bar handle the home
            // button.
            return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // The toolbar's up arrow ends up here as well as in the navigation listener, and both
            // lead to onBackPressed; true is returned for every item, handled or not.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            return true;
        }
    /**
     * Builds the font dialog from font_settings. Each of the seven sample rows shows its own font,
     * arabica and arabic1 to arabic6, and gets its own listener that receives this activity and
     * the dialog.
     */
    private void showDialogFont() {
        final Dialog dialog1 = new Dialog(Favourite.this);

        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.font_settings);
        Typeface bodyTypeFace = Typeface.createFromAsset(getAssets(), "fonts/arabica" + ".ttf");
        Typeface bodyTypeFace1 = Typeface.createFromAsset(getAssets(), "fonts/arabic1" + ".ttf");
        Typeface bodyTypeFace2 = Typeface.createFromAsset(getAssets(), "fonts/arabic2" + ".ttf");
        Typeface bodyTypeFace3 = Typeface.createFromAsset(getAssets(), "fonts/arabic3" + ".ttf");
        Typeface bodyTypeFace4 = Typeface.createFromAsset(getAssets(), "fonts/arabic4" + ".ttf");
        Typeface bodyTypeFace5 = Typeface.createFromAsset(getAssets(), "fonts/arabic5" + ".ttf");
        Typeface bodyTypeFace6 = Typeface.createFromAsset(getAssets(), "fonts/arabic6" + ".ttf");

        TextView textview = dialog1.findViewById(R.id.ry_font_s);
        textview.setTypeface(bodyTypeFace);
        TextView textview2 = dialog1.findViewById(R.id.ry_font_1s);
        textview2.setTypeface(bodyTypeFace1);
        TextView textview3 = dialog1.findViewById(R.id.ry_font_2s);
        textview3.setTypeface(bodyTypeFace2);
        TextView textview4 = dialog1.findViewById(R.id.ry_font_3s);
        textview4.setTypeface(bodyTypeFace3);
        TextView textview5 = dialog1.findViewById(R.id.ry_font_4s);
        textview5.setTypeface(bodyTypeFace4);
        TextView textview6 = dialog1.findViewById(R.id.ry_font_5s);
        textview6.setTypeface(bodyTypeFace5);
        TextView textview7 = dialog1.findViewById(R.id.ry_font_6s);
        textview7.setTypeface(bodyTypeFace6);

        //Default Mode
        int mSetMode = defaultMode;

        RelativeLayout arabicalayout = dialog1.findViewById(R.id.ly_font_);
        arabicalayout.setOnClickListener(new ArabicaFontListener(this,dialog1));

        RelativeLayout arabic1 = dialog1.findViewById(R.id.ly_font_1);
        arabic1.setOnClickListener(new ArabicFont1Listener(this,dialog1));

        RelativeLayout arabic2 = dialog1.findViewById(R.id.ly_font_2);
        arabic2.setOnClickListener(new ArabicFont2Listener(this,dialog1));

        RelativeLayout arabic3 = dialog1.findViewById(R.id.ly_font_3);
        arabic3.setOnClickListener(new ArabicFont3Listener(this,dialog1));

        RelativeLayout arabic4 = dialog1.findViewById(R.id.ly_font_4);
        arabic4.setOnClickListener(new ArabicFont4Listener(this,dialog1));

        RelativeLayout arabic5 = dialog1.findViewById(R.id.ly_font_5);
        arabic5.setOnClickListener(new ArabicFont5Listener(this,dialog1));

        RelativeLayout arabic6 = dialog1.findViewById(R.id.ly_font_6);
        arabic6.setOnClickListener(new ArabicFont6Listener(this,dialog1));


        SeekBar fontSeek = dialog1.findViewById(R.id.sb_font_size);
        // The seek bar runs from size 9 upward, so a shared font size of 18 shows as progress 9
        // and a progress of 0 stands for size 9.
        fontSeek.setProgress(AppConstants.fontSize - 9);
        fontSeek.setOnSeekBarChangeListener(new FontSizeSeekListener(this,dialog1));
        dialog1.show();

        RelativeLayout app1 =   dialog1.findViewById(R.id.ly_app);
        // These rows are wired after show(), which works because setContentView already created
        // the dialog's views.
        app1.setOnClickListener(new AppLinkListener(this));
        RelativeLayout app2 =   dialog1.findViewById(R.id.ly_app2);
        app2.setOnClickListener(new AppLink2Listener(this));
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared holder must not keep this screen once it is gone.
        if (MenuVisibilityHolder.instance != null && MenuVisibilityHolder.instance.activity == this) {
            // The identity check keeps this from clearing the holder when another Favourite
            // instance has registered itself since.
            MenuVisibilityHolder.instance.activity = null;
        }
    }
    //shows or hides the sliding menu
    public static  void toggleMenu(Favourite activity, Boolean visibility,View v){
        // v must be the clicked ry_show view, with showSlider inside it, because the icon is
        // looked up from v. To hide, popup_hide starts and the panel goes GONE at once; to show,
        // it is made VISIBLE before popup_show starts so the animation can play.
        SlidingPanel menu = activity.slidingPanel;

        if(visibility){
            menu.startAnimation(AnimationUtils.loadAnimation( activity, R.anim.popup_hide));
            activity.slidingPanel.setVisibility(View.GONE);
            ((ImageView)v.findViewById(R.id.showSlider)).setImageResource(R.drawable.ic_more_open);
        }else{
            Animation anim = AnimationUtils.loadAnimation( activity, R.anim.popup_show);
            activity.slidingPanel.setVisibility(View.VISIBLE);
            activity.slidingPanel.startAnimation(anim);
            ((ImageView)v.findViewById(R.id.showSlider)).setImageResource(R.drawable.ic_more_close);
        }
    }
      //converts HTML text to a Spanned
    @SuppressWarnings("deprecation")
    public static Spanned toSpanned(String html) {
        // From API 24 HtmlCompat is called with the legacy mode; older devices use the
        // one-argument Html.fromHtml, which is deprecated, hence the SuppressWarnings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
        } else{
            return Html.fromHtml(html);
        }
    }
}
