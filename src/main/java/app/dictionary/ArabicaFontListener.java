/*
 * Saves "arabica" as the "typeFont" preference when its dialog option is clicked, then restarts
 * Favourite and cancels the dialog.
 */
package app.dictionary;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.landaria.DictionnaireMedical.fragments.Favourite;

public class ArabicaFontListener implements View.OnClickListener {
    public final Favourite activity;
    public final Dialog dialog;

    public ArabicaFontListener(final Favourite activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final SharedPreferences sp0 = activity.getSharedPreferences("myprefs", 0);
        final SharedPreferences.Editor Ed0 = sp0.edit();
        Ed0.putString("typeFont", "arabica");
        Ed0.apply();
        // Restarting with the activity's own intent keeps its extras, and apply() has already
        // updated the in-memory value the new instance will read.
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
        dialog.cancel();
    }
}
