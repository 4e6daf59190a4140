/*
 * Saves "arabic4" as the "typeFont" preference when its dialog option is clicked, then restarts
 * Favourite and cancels the dialog.
 */
package app.dictionary;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.landaria.DictionnaireMedical.fragments.Favourite;

public class ArabicFont4Listener implements View.OnClickListener {
    public final Favourite activity;
    public final Dialog dialog;

    public ArabicFont4Listener(final Favourite activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final SharedPreferences sp4 = activity.getSharedPreferences("myprefs", 0);
        final SharedPreferences.Editor Ed4 = sp4.edit();
        Ed4.putString("typeFont", "arabic4");
        // apply() writes to disk in the background but updates the in-memory values immediately,
        // so a read in the restarted activity already returns "arabic4".
        Ed4.apply();
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
        dialog.cancel();
    }
}
