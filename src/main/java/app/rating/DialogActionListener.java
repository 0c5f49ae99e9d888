/*
 * Handles a dialog button press for MainActivity in one of two ways chosen by mode. Mode 0
 * dismisses the dialog and opens this app's details page in system settings through the activity's
 * settings launcher. Any other mode asks for the activity's permissions through its permission
 * launcher and then dismisses the dialog. Any exception thrown while launching is caught and
 * ignored, so a click never fails.
 */
package app.rating;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * Set once by the constructor; 0 selects the settings path and every other value the
     * permission path.
     */
    public final int mode;
    public final MainActivity activity;

    public DialogActionListener(MainActivity mainActivity, int mode) {
        super();
        this.mode = mode;
        activity = mainActivity;
    }

    @Override
    public final void onClick(final DialogInterface anInterface, final int i) {
        switch (mode) {
            case 0:
                // Opens the app's system settings page.
                anInterface.dismiss();
                try {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package URI names this app, so the settings screen opens on its own
                    // details.
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.getSettingsLauncher().launch(intent);
                } catch (Exception e) {
                }
                return;

            default:
                try {
                    activity.getPermissionLauncher().launch(activity.permissions);
                } catch (Exception e) {
                }
                // Here the dialog closes after the launch, while mode 0 closes it first.
                anInterface.dismiss();
                return;
        }
    }

}
