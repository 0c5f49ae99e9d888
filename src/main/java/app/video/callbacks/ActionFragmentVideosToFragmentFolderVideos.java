/*
 * Navigation action from the videos screen to one folder's video list, carrying the folder name as
 * its only argument. getArguments packs the name under the "folderName" key, which
 * FragmentFolderVideosArgs.fromBundle reads back on the other side. Equality, hashing and toString
 * depend on the folder name alone.
 */
package app.video.callbacks;

import android.os.Bundle;

import com.gartanex.musicplayer.musicapps.music.R;

import app.dialogs.NullChecks;
import androidx.navigation.NavDirections;

public final class ActionFragmentVideosToFragmentFolderVideos implements NavDirections {

    public final String folderName;
    public final int actionId;

   public ActionFragmentVideosToFragmentFolderVideos(String str) {
      this.folderName=str;

      // The action id is the same for every instance, so two actions differ only by the folder
      // name they carry.
      this.actionId=R.id.action_fragmentVideos_to_fragmentFolderVideos;




   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // The key must match the one FragmentFolderVideosArgs.fromBundle looks up, or the target
      // screen throws for a missing argument.
      bundle.putString("folderName", this.folderName);
      return bundle;
   }

    @Override
    public int getActionId() {
        return this.actionId;
    }
   @Override
   public boolean equals(Object other) {

     if(this==other){
        return true;
     }
     else return !(other instanceof ActionFragmentVideosToFragmentFolderVideos) ? false: NullChecks.areEqual(this.folderName, ((ActionFragmentVideosToFragmentFolderVideos) other).folderName);
   }

    @Override
    public int hashCode() {
        return this.folderName.hashCode();
    }

    @Override
    public String toString() {
        return "ActionFragmentVideosToFragmentFolderVideos(folderName=" + this.folderName + ")";
    }
}
