/*
 * Dismisses the dialog on a click. Every mode value, unknown ones included, takes the same path,
 * so mode has no effect on the outcome.
 */
package app.rating;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final int mode;

    public DismissDialogListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;

            case 1:
                dialog.dismiss();
                return;

            case 2:
                dialog.dismiss();
                return;

            default:
                dialog.dismiss();
                return;
        }
    }
}
