/*
 * Saves "arabic2" as the "typeFont" preference when its dialog option is clicked, then restarts
 * Favourite and cancels the dialog.
 */
package app.dictionary;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.landaria.DictionnaireMedical.fragments.Favourite;

public class ArabicFont2Listener implements View.OnClickListener {
    public final Favourite activity;
    public final Dialog dialog;

    public ArabicFont2Listener(final Favourite activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 is MODE_PRIVATE; every font listener writes the same "myprefs" file and key, so
        // the last click wins.
        final SharedPreferences sp2 = activity.getSharedPreferences("myprefs", 0);
        final SharedPreferences.Editor Ed2 = sp2.edit();
        Ed2.putString("typeFont", "arabic2");
        Ed2.apply();
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
        dialog.cancel();
    }
}
