package app.dictionary;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.landaria.DictionnaireMedical.R;
import com.landaria.DictionnaireMedical.fragments.Favourite;

/**
 * Opens the store page of the first app named in the font dialog.
 */
public class AppLinkListener implements View.OnClickListener {
    public final Favourite activity;

    public AppLinkListener(final Favourite activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.app1_link))));
    }
}
