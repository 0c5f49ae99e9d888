/*
 * Handles clicks on the buttons of the videos screen's permission dialog, with iVal2 choosing the
 * behaviour. With 0 it dismisses the dialog and opens this app's system settings page through the
 * fragment's singlePermissionLauncher. With any other value it asks again for the fragment's
 * requiredPermissions through multiplePermissionLauncher and then dismisses. Exceptions from
 * either launch are swallowed.
 */
package app.video.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentVideos;

import app.dialogs.NullChecks;

public final class PermissionDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final FragmentVideos fragmentVideos;
    public final int iVal2;
    public PermissionDialogClickListener(FragmentVideos fragmentVideos2, int i){
        this.iVal2=i;
        this.fragmentVideos=fragmentVideos2;

    }


    @Override
    public void onClick(DialogInterface dialog, int value) {
        if(this.iVal2==0){



            FragmentVideos fragmentVideos2 = this.fragmentVideos;

            NullChecks.checkNotNullParameter(fragmentVideos2, "this$0");
            // The dialog is dismissed first, so it closes even when no context is available and
            // nothing is launched.
            dialog.dismiss();


            Context context4 = fragmentVideos2.getContext();
            // Without a context there is no package name to build the settings URI from, so the
            // settings page is not opened.
            if (context4 != null) {


                try {
                    Intent appDetailsIntent = new Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    );
                    // The "package" scheme with the app's own package name points the settings
                    // screen at this app's details page.
                    Uri uri5 = Uri.fromParts("package", context4.getPackageName(), null);
                    NullChecks.checkNotNullExpressionValue(uri5, "fromParts(\"package\", it.packageName, null)");
                    Intent data = appDetailsIntent.setData(uri5);
                    fragmentVideos2.singlePermissionLauncher.launch(appDetailsIntent);
                } catch (Exception e) {

                }


            }

        }
        else {



                FragmentVideos fragmentVideos2 = this.fragmentVideos;
                NullChecks.checkNotNullParameter(fragmentVideos2, "this$0");
                try {
                    fragmentVideos2.multiplePermissionLauncher.launch(fragmentVideos2.requiredPermissions);
                }

                catch (Exception e) {
                }

                // The dismiss comes after the launch attempt, and it still runs when the launch
                // throws, because that exception is caught above.
                dialog.dismiss();

            }



                 }

}
