/*
 * Show-time hook for an AlertDialog whose mode decides what to do once the dialog's buttons exist.
 * Mode 0 tints the positive and neutral buttons with the theme's colorAccent and the negative
 * button with the negative color. Any other mode tints only the negative button and replaces its
 * click handling with a listener given this dialog. The work runs in onShow because AlertDialog
 * hands out its buttons only after it has been created.
 */
package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.gartanex.musicplayer.musicapps.music.R;
import dialogs.DismissDialogClickListener;

public final class DialogButtonColorizer implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    /**
     * Picks the branch in onShow: 0 tints three buttons, and every other value takes the
     * negative-only path.
     */
    public final int mode;


    public DialogButtonColorizer(AlertDialog alertDialog, int i) {
        this.mode = i;
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.mode;
        AlertDialog dialog = this.dialog;
        switch (i) {
            case 0: {
                NullChecks.checkNotNullParameter(dialog, "$this_colorButtons");

                // getButton returns null when the dialog was built without that button, so mode 0
                // expects all three buttons to be present.
                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                NullChecks.checkNotNullExpressionValue(button, "getButton(AlertDialog.BUTTON_POSITIVE)");
                Context context = button.getContext();
                NullChecks.checkNotNullExpressionValue(context, "context");
                button.setTextColor(ads.AdSlots.themeColor(context, R.attr.colorAccent));

                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                NullChecks.checkNotNullExpressionValue(button2, "getButton(AlertDialog.BUTTON_NEGATIVE)");
                // The negative button takes a fixed color resource instead of the theme attribute,
                // so it does not follow colorAccent.
                ButtonColors.applyNegativeColor(button2);
                Button button3 = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                NullChecks.checkNotNullExpressionValue(button3, "getButton(AlertDialog.BUTTON_NEUTRAL)");
                Context context2 = button3.getContext();
                NullChecks.checkNotNullExpressionValue(context2, "context");
                button3.setTextColor(ads.AdSlots.themeColor(context2, R.attr.colorAccent));
            }
            break;
            default: {
                NullChecks.checkNotNullParameter(dialog, "$this_apply");
                Button button4 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                NullChecks.checkNotNullExpressionValue(button4, "onCreateDialog$lambda$4$lambda$3$lambda$2");
                ButtonColors.applyNegativeColor(button4);
                // The negative button gets its own click listener, built from the dialog and code
                // 0.
                button4.setOnClickListener(new DismissDialogClickListener(dialog, 0));
                break;
            }
        }
    }
}
