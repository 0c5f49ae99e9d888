/*
 * Turns a tap on a folder into navigation. openFolder rejects a null item or a null folder name,
 * wraps the name in ActionFragmentVideosToFragmentFolderVideos and asks the held FragmentFolders
 * to navigate with it from the fragmentVideos destination.
 */
package app.video.callbacks;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.FolderItem;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentFolders;

import app.dialogs.NullChecks;

public final class FolderClickHandler {

    public final FragmentFolders folders;

    public FolderClickHandler(FragmentFolders fragmentFolders){
        folders =fragmentFolders;

    }
    public void openFolder(FolderItem folderItem){
        NullChecks.checkNotNullParameter(folderItem, "folderItem");
        String folderName = folderItem.getFolderName();
        // The name is checked before the action is built, so a null name fails here rather than
        // being written into the bundle.
        NullChecks.checkNotNullParameter(folderName, "folderName");
        ActionFragmentVideosToFragmentFolderVideos actionFragmentVideosToFragmentFolderVideos = new ActionFragmentVideosToFragmentFolderVideos(folderName);
        this.folders.navigateTo(R.id.fragmentVideos, actionFragmentVideosToFragmentFolderVideos);
    }
}
