package ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.landaria.DictionnaireMedical.R;
import com.landaria.DictionnaireMedical.ui.MainActivity;

/**
 * Drawer toggle that also tells MainActivity whenever the drawer finishes opening or closing.
 */
public final class MainDrawerToggle extends ActionBarDrawerToggle {
    public final MainActivity activity;

    public MainDrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        this.activity = mainActivity;
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        // The toggle shows the indicator as open and, while it is enabled, updates its
        // accessibility description.
        super.onDrawerOpened(drawerView);
        MainActivity mainActivity = this.activity;
        // Then MainActivity refreshes its menu, on every open.
        mainActivity.onDrawerToggled();
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        MainActivity mainActivity = this.activity;
        mainActivity.onDrawerToggled();
    }
}
