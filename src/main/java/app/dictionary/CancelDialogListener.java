/*
 * Dialog button handler that only cancels the dialog it belongs to.
 */
package app.dictionary;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
