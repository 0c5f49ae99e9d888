/*
 * Click listener that dismisses the dialog it was built with; VideoItemOptionsClickListener uses
 * it with action 0 for the delete dialog's cancel button.
 */
package app.video.callbacks;

import app.dialogs.NullChecks;
import android.app.Dialog;
import android.view.View;


public final class DialogDismissClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        // All three branches run the same null check and dismiss, so the action value does not
        // change the outcome.
        switch (action) {
            case 0:
                NullChecks.checkNotNullParameter(dialog, "$mDialog");
                dialog.dismiss();
                break;
            case 1:
                NullChecks.checkNotNullParameter(dialog, "$mDialog");
                dialog.dismiss();
                break;
            default:
                NullChecks.checkNotNullParameter(dialog, "$mDialog");
                dialog.dismiss();
                break;
        }
    }
}
