/*
 * Saves "arabic3" as the "typeFont" preference when its dialog option is clicked, then restarts
 * Favourite and cancels the dialog.
 */
package app.dictionary;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.landaria.DictionnaireMedical.fragments.Favourite;

public class ArabicFont3Listener implements View.OnClickListener {
    public final Favourite activity;
    public final Dialog dialog;

    public ArabicFont3Listener(final Favourite activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final SharedPreferences sp3 = activity.getSharedPreferences("myprefs", 0);
        final SharedPreferences.Editor Ed3 = sp3.edit();
        Ed3.putString("typeFont", "arabic3");
        Ed3.apply();
        Intent intent = activity.getIntent();
        // finish() comes before startActivity with the same intent, so a new Favourite takes the
        // old one's place with the same extras.
        activity.finish();
        activity.startActivity(intent);
        dialog.cancel();
    }
}
