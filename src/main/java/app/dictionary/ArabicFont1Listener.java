/*
 * Saves "arabic1" as the "typeFont" preference when its dialog option is clicked, then restarts
 * Favourite and cancels the dialog.
 */
package app.dictionary;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.landaria.DictionnaireMedical.fragments.Favourite;

public class ArabicFont1Listener implements View.OnClickListener {
    public final Favourite activity;
    public final Dialog dialog;

    public ArabicFont1Listener(final Favourite activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final SharedPreferences sp1 = activity.getSharedPreferences("myprefs", 0);
        final SharedPreferences.Editor Ed = sp1.edit();
        Ed.putString("typeFont", "arabic1");
        Ed.apply();
        // Restarting with the activity's own intent keeps its extras, and apply() updates the
        // in-memory preferences at once, so the new instance already sees the choice.
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
        dialog.cancel();
    }
}
