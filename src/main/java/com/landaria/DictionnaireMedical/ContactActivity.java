/*
 * Feedback screen plus the toolbar helper that it shares with other screens. onCreate lays out the
 * form and styles the toolbar through showThemedToolbar. The send button hands the typed text to
 * an e-mail app that the user picks. showThemedToolbar reads the theme colour from the "myprefs"
 * preferences and paints both the action bar and the status bar with it. onSupportNavigateUp makes
 * the up arrow close the screen.
 */
package com.landaria.DictionnaireMedical;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Feedback screen: the message typed here is handed to an e-mail app.
 */
public class ContactActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // Must follow setContentView, because the helper looks up R.id.toolbar in this layout.
        showThemedToolbar(this, R.string.menu_feedback);
        final EditText message = findViewById(R.id.editMessage);
        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bare "mailto:" URI limits ACTION_SENDTO to e-mail apps. The recipient goes in
                // EXTRA_EMAIL instead.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.contact_email)});
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The text is read at click time, so whatever the user has typed by then is sent.
                intent.putExtra(Intent.EXTRA_TEXT, message.getText().toString());
                // The chooser lets the user pick the mail app each time instead of relying on a
                // default.
                startActivity(Intent.createChooser(intent, getString(R.string.send)));
            }
        });
    }

    /**
     * Installs the screen's toolbar with an up arrow, in the theme colour stored under "Color".
     */
    static void showThemedToolbar(AppCompatActivity activity, int title) {
        // "#4bcc72" is used when no colour is stored. A stored string that Color.parseColor cannot
        // read makes it throw.
        int color = Color.parseColor(activity.getSharedPreferences("myprefs", MODE_PRIVATE).getString("Color", "#4bcc72"));
        // This must come first, because getSupportActionBar returns null until a toolbar is
        // installed.
        activity.setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
        activity.getSupportActionBar().setTitle(title);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
        activity.getWindow().setStatusBarColor(color);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true reports that the up action was handled.
        finish();
        return true;
    }
}
