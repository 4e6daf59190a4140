/*
 * Neutral-button handler that opens this app's Play Store details page through an ACTION_VIEW
 * intent.
 */
package app.dictionary;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class RateAppListener implements DialogInterface.OnClickListener {
    public final FavouriteListFragment fragment;

    public RateAppListener(FavouriteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package name is read at click time, so the fragment must still be attached to its
        // activity.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName())));
    }

}
