package ui;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.landaria.DictionnaireMedical.ui.MainActivity;

import drawer.DrawerToggleBase;

/**
 * Drawer toggle that also tells MainActivity whenever the drawer finishes opening or closing.
 */
public final class MainDrawerToggle extends DrawerToggleBase {
    public final MainActivity activity;

    public MainDrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar);
        this.activity = mainActivity;
    }

    @Override
    public final void onDrawerOpened() {
        // Open is position 1 and closed is 0. The accessibility description only changes while the
        // indicator is enabled.
        setPosition(1.0f);
        if (this.indicatorEnabled) {
            int description = this.openedDescription;
            this.delegate.setDescription(description);
        }
        MainActivity mainActivity = this.activity;
        // Runs on every open, whether or not the indicator is enabled, after the position has been
        // set.
        mainActivity.onDrawerToggled();
    }

    @Override
    public final void onDrawerClosed() {
        setPosition(0.0f);
        if (this.indicatorEnabled) {
            int description = this.closedDescription;
            this.delegate.setDescription(description);
        }
        MainActivity mainActivity = this.activity;
        mainActivity.onDrawerToggled();
    }
}
