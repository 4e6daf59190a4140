/*
 * Saves "arabic6" as the "typeFont" preference when its dialog option is clicked, then restarts
 * Favourite and cancels the dialog.
 */
package app.dictionary;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.landaria.DictionnaireMedical.fragments.Favourite;

public class ArabicFont6Listener implements View.OnClickListener {
    public final Favourite activity;
    public final Dialog dialog;

    public ArabicFont6Listener(final Favourite activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 is MODE_PRIVATE; all font listeners share this file and the "typeFont" key, so
        // each click overwrites the last choice.
        final SharedPreferences sp6 = activity.getSharedPreferences("myprefs", 0);
        final SharedPreferences.Editor Ed6 = sp6.edit();
        Ed6.putString("typeFont", "arabic6");
        Ed6.apply();
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
        dialog.cancel();
    }
}
