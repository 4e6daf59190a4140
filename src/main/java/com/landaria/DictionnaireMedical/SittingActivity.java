/*
 * About screen: it shows its layout under the same themed toolbar as the feedback screen, titled
 * with the about string. The up arrow just finishes the activity.
 */
package com.landaria.DictionnaireMedical;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * About screen, with the privacy policy.
 */
public class SittingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sitting);
        // Must follow setContentView so that the helper finds the toolbar in this layout.
        ContactActivity.showThemedToolbar(this, R.string.menu_about);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
