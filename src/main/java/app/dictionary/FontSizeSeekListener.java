/*
 * Turns the final seek bar position into a font size. The latest progress is kept while dragging
 * and applied only once the thumb is released. The size goes into AppConstants.fontSize and into
 * the default preferences under "font_size", after which Favourite is restarted and the dialog
 * cancelled.
 */
package app.dictionary;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.landaria.DictionnaireMedical.fragments.Favourite;

import settings.AppConstants;
import slider.MenuVisibilityHolder;

public class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Favourite activity;
    public final Dialog dialog;
    public int progress;

    public FontSizeSeekListener(final Favourite activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.progress = 0;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Only remembered here, so dragging does not restart the activity on every step.
        this.progress = progress;
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {

    }

    /**
     * Released at progress 3, the size becomes 12.
     */
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Seek bar progress 0 stands for font size 9
        AppConstants.fontSize = progress + 9;
        // The shared holder is created on first use, then pointed at this activity.
        if (MenuVisibilityHolder.instance == null) {
            MenuVisibilityHolder.instance = new MenuVisibilityHolder();
        }
        MenuVisibilityHolder.instance.activity = activity;
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putInt("font_size", AppConstants.fontSize);
        editor.apply();
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
        dialog.cancel();
    }
}
