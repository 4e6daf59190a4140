/*
 * Dialog button listener that cancels the dialog it was clicked in, whatever the button.
 */
package com.landaria.DictionnaireMedical.ui;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
