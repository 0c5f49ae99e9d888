/*
 * Receives the results of the videos screen's permission requests, with iVal2 choosing how to read
 * them. With 0 the result is a map from permission name to granted flag. Only when every entry in
 * the fragment's requiredPermissions maps to TRUE does it store
 * "first_time_asking_video_permission" as true and call setupTabs. With any other value the result
 * is an ActivityResult, and an OK or cancelled result launches the multiple-permission request
 * again for the same permissions.
 */
package app.video.callbacks;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentVideos;

import java.util.Map;

import app.dialogs.NullChecks;

public final class PermissionResultHandler implements
        ActivityResultCallback {
       public final FragmentVideos fragmentVideos;
       public final int iVal2;
   public PermissionResultHandler(FragmentVideos fragmentVideos2, int i){
      this.iVal2=i;
      this.fragmentVideos=fragmentVideos2;

   }

   @Override
   public void onActivityResult(Object result) {
     if(this.iVal2==0){
        Map result2 = (Map)result;
        FragmentVideos fragmentVideos2 = this.fragmentVideos;
        NullChecks.checkNotNullParameter(fragmentVideos2, "this$0");
        try {


           // true only when every required permission was granted
           boolean bVal1 = true;
           String[] aVal = fragmentVideos2.requiredPermissions;
           int N=aVal.length ;
           for (int h= 0; h < N; ++h) {
              String perm = aVal[h];
              Object object = result2.get(perm);
              // A permission missing from the map compares unequal to TRUE and counts as denied.
              // For example, two required permissions mapped to TRUE and FALSE leave bVal1 false,
              // so the tabs are not set up.
              boolean bVal2 = NullChecks.areEqual(object, Boolean.TRUE);
              if(!bVal2){
                 bVal1 = false;
              }
           }

                 if (bVal1) {
              SharedPreferences.Editor editor3 = fragmentVideos2.getDiComponent().settings().preferences.edit();
              editor3.putBoolean(
                      "first_time_asking_video_permission",
                      true
              );
              editor3.apply();
              fragmentVideos2.setupTabs();
           }
           // After a denial nothing else happens here. Any exception during the check is swallowed
           // without setting up the tabs.
           return;
        } catch (Exception ex2) {
        }
     }
     else {
        ActivityResult activityResult = (ActivityResult)result;
        FragmentVideos fragmentVideos2 = this.fragmentVideos;
        NullChecks.checkNotNullParameter(fragmentVideos2, "this$0");
        // Both OK and cancelled lead to asking again. A null result or any other result code does
        // nothing.
        if (activityResult != null &&
                (activityResult.getResultCode() == Activity.RESULT_OK || activityResult.getResultCode() == Activity.RESULT_CANCELED)) {
           try {
              fragmentVideos2.multiplePermissionLauncher.launch(fragmentVideos2.requiredPermissions);
           } catch (Exception e) {
           }
        }
     }
   }

}
