/*
 * Decides how many grid columns each row spans, chosen by spanType: 0 for the all-videos list, 1
 * for a folder's videos, and any other value for the folder list. A row of view type 2 widens only
 * when the matching layout preference is 0; every other row spans 1.
 */
package app.video.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base.BaseFragment;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentAllVideos;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentFolderVideos;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentFolders;

import app.prefs.AppPreferences;

public final class VideoGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final BaseFragment fragment;
    public final AppPreferences prefs;
    public final int spanType;

    public VideoGridSpanSizeLookup(BaseFragment baseFragment, AppPreferences appPreferences, int i) {
        this.spanType = i;
        this.fragment = baseFragment;
        this.prefs = appPreferences;
    }

    @Override
    public final int getSpanSize(int i) {
        int i2 = this.spanType;
        AppPreferences appPreferences = this.prefs;
        BaseFragment baseFragment = this.fragment;
        int i3 = 1;
        switch (i2) {
            case 0:
                FragmentAllVideos fragmentAllVideos = (FragmentAllVideos) baseFragment;
                // Example: a type-2 row with video layout type 0 spans 2; with any other layout
                // type it spans 1.
                return (fragmentAllVideos.getVideoAdapter().getItemViewType(i) != 2 || appPreferences.getVideoLayoutType() != 0) ? 1 : 2;
            case 1:
                FragmentFolderVideos fragmentFolderVideos = (FragmentFolderVideos) baseFragment;
                return (fragmentFolderVideos.getVideoAdapter().getItemViewType(i) != 2 || appPreferences.getViewMode() != 0) ? 1 : 2;
            default:
                // Folders differ in two ways: the adapter comes from getMAdapter, and a wide row
                // spans 3 instead of 2.
                FragmentFolders fragmentFolders = (FragmentFolders) baseFragment;
                if (fragmentFolders.getMAdapter().getItemViewType(i) != 2 || appPreferences.getFolderLayoutType() != 0) {
                    return i3;
                }
                return 3;
        }
    }
}
