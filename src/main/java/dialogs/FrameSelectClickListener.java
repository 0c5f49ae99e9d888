/*
 * Handles clicks in the sleep timer dialog: kind 0 confirms, kind 1 cancels, and kinds 2, 3, 4 and
 * any other value pick a preset of 1, 10, 15 or 30 minutes. Each preset writes selectedMinutes on
 * the dialog, unchecks the radio, clears the custom minutes field and hands the matching frame to
 * selectLayout. As a result the dialog shows only the chosen preset.
 */
package dialogs;

import android.text.Editable;
import android.view.View;
import android.widget.FrameLayout;

import app.dialogs.NullChecks;
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.SleepTimerDialog;

public final class FrameSelectClickListener implements View.OnClickListener {
    public final int kind;
    public final SleepTimerDialog dialog;

    public FrameSelectClickListener(SleepTimerDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SleepTimerDialog sleepTimerDialog = this.dialog;
        switch (kind) {
            case 0:
                // Confirm and cancel are delegated to static handlers on SleepTimerDialog that
                // take the dialog instance.
                SleepTimerDialog.onConfirmClick(sleepTimerDialog);
                return;
            case 1:
                SleepTimerDialog.onCancelClick(sleepTimerDialog);
                return;
            case 2:
                NullChecks.checkParameter(sleepTimerDialog, "this$0");
                // Preset of 1 minute; the next three branches repeat these steps with 10, 15 and
                // 30 minutes and frames two to four.
                sleepTimerDialog.selectedMinutes = 1;
                // Unchecking the radio and clearing the custom text keep a custom entry from
                // staying selected beside the preset.
                sleepTimerDialog.getBinding().radio.setChecked(false);
                Editable text = sleepTimerDialog.getBinding().customEditText.getText();
                // getText can return null, in which case there is nothing to clear.
                if (text != null) {
                    text.clear();
                }
                FrameLayout frameOne = sleepTimerDialog.getBinding().frameOne;
                NullChecks.checkExpression(frameOne, "binding.frameOne");
                sleepTimerDialog.selectLayout(frameOne);
                return;
            case 3:
                NullChecks.checkParameter(sleepTimerDialog, "this$0");
                sleepTimerDialog.selectedMinutes = 10;
                sleepTimerDialog.getBinding().radio.setChecked(false);
                Editable text2 = sleepTimerDialog.getBinding().customEditText.getText();
                if (text2 != null) {
                    text2.clear();
                }
                FrameLayout frameTwo = sleepTimerDialog.getBinding().frameTwo;
                NullChecks.checkExpression(frameTwo, "binding.frameTwo");
                sleepTimerDialog.selectLayout(frameTwo);
                return;
            case 4:
                NullChecks.checkParameter(sleepTimerDialog, "this$0");
                sleepTimerDialog.selectedMinutes = 15;
                sleepTimerDialog.getBinding().radio.setChecked(false);
                Editable text3 = sleepTimerDialog.getBinding().customEditText.getText();
                if (text3 != null) {
                    text3.clear();
                }
                FrameLayout frameThree = sleepTimerDialog.getBinding().frameThree;
                NullChecks.checkExpression(frameThree, "binding.frameThree");
                sleepTimerDialog.selectLayout(frameThree);
                return;
            default:
                NullChecks.checkParameter(sleepTimerDialog, "this$0");
                // Any kind above 4, or below 0, lands here and picks 30 minutes.
                sleepTimerDialog.selectedMinutes = 30;
                sleepTimerDialog.getBinding().radio.setChecked(false);
                Editable text4 = sleepTimerDialog.getBinding().customEditText.getText();
                if (text4 != null) {
                    text4.clear();
                }
                FrameLayout frameFour = sleepTimerDialog.getBinding().frameFour;
                NullChecks.checkExpression(frameFour, "binding.frameFour");
                sleepTimerDialog.selectLayout(frameFour);
        }
    }
}
