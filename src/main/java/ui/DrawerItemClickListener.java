/*
 * Handles taps in the navigation drawer's list. It closes the drawer, marks the tapped row in
 * MainActivity's MenuAdapter, then compares the row's label with menu string resources to pick an
 * action. Home and favourites store a new fragment in MainActivity's currentFragment; rate, share,
 * web page, feedback and about start other activities; exit asks MainActivity for its dialog.
 * Afterwards whatever currentFragment holds replaces the content of frame_container, so the
 * listener shares state with MainActivity through its static drawer views and that field.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import adapter.MenuAdapter;

import com.landaria.DictionnaireMedical.ContactActivity;
import com.landaria.DictionnaireMedical.R;
import com.landaria.DictionnaireMedical.SittingActivity;
import com.landaria.DictionnaireMedical.ui.MainActivity;

import app.dictionary.DictionaryFragment;
import app.dictionary.FavouriteListFragment;

public final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public DrawerItemClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MainActivity.drawerLayout.closeDrawer(MainActivity.categoryList);
        MenuAdapter menuAdapter = this.activity.menuAdapter;
        // selectedPosition is set before notifyDataSetChanged so the adapter redraws its rows with
        // the new highlight.
        menuAdapter.selectedPosition = position;
        menuAdapter.notifyDataSetChanged();
        MainActivity.categoryList.setFocusable(false);
        // Matching is by displayed text, so menuItems must hold strings equal to the menu_*
        // resources; a label that matches none starts no action and only reaches the replace
        // below.
        String str = this.activity.menuItems.get(position);
        MainActivity mainActivity = this.activity;
        if (str.equals(mainActivity.getString(R.string.menu_Home))) {
            this.activity.currentFragment = new DictionaryFragment();
        } else if (!str.equals(this.activity.getString(R.string.menu_fav))) {
            if (str.equals(this.activity.getString(R.string.menu_rate_app))) {
                // The store link is built from getPackageName, so it follows whatever package the
                // app runs under.
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
            } else if (str.equals(this.activity.getString(R.string.menu_share))) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", this.activity.getString(R.string.app_name));
                MainActivity mainActivity2 = this.activity;
                intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
                MainActivity mainActivity3 = this.activity;
                // createChooser makes the system offer an app picker on each share instead of
                // using a remembered default.
                mainActivity2.startActivity(Intent.createChooser(intent, mainActivity3.getString(R.string.share_via)));
            } else if (str.equals(this.activity.getString(R.string.menu_facebook))) {
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://web.facebook.com/examplepage/")));
            } else if (str.equals(this.activity.getString(R.string.menu_feedback))) {
                this.activity.startActivity(new Intent(this.activity, ContactActivity.class));
            } else if (str.equals(this.activity.getString(R.string.menu_about))) {
                Intent intent2 = new Intent(this.activity, SittingActivity.class);
                // FLAG_ACTIVITY_NEW_TASK asks for SittingActivity to be started in a new task
                // rather than stacked in the current one.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainActivity mainActivity4 = this.activity;
                mainActivity4.startActivity(intent2);
            } else if (str.equals(this.activity.getString(R.string.menu_exit))) {
                this.activity.showExitDialog();
            }
        } else {
            this.activity.currentFragment = new FavouriteListFragment();
        }
        // currentFragment is not reset here, so the activity-launching items also redo this
        // replace with whatever fragment it already held; only a null value skips it.
        if (this.activity.currentFragment != null) {
            this.activity.getFragmentManager().beginTransaction().replace(R.id.frame_container, this.activity.currentFragment).commit();
        }
    }
}
