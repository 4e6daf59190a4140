/*
 * Saves "arabic5" as the "typeFont" preference when its dialog option is clicked, then restarts
 * Favourite and cancels the dialog.
 */
package app.dictionary;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.landaria.DictionnaireMedical.fragments.Favourite;

public class ArabicFont5Listener implements View.OnClickListener {
    public final Favourite activity;
    public final Dialog dialog;

    public ArabicFont5Listener(final Favourite activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final SharedPreferences sp5 = activity.getSharedPreferences("myprefs", 0);
        final SharedPreferences.Editor Ed5 = sp5.edit();
        Ed5.putString("typeFont", "arabic5");
        Ed5.apply();
        // Reusing getIntent() rebuilds the activity with the same word extras, so the same entry
        // is shown again with the new font setting.
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
        dialog.cancel();
    }
}
