/*
 * Reacts to a sort type picked from the sorting dialog's list, for either the all-videos or the
 * folder-videos screen. It writes the chosen type to shared preferences under "sortingType" and
 * re-sorts the fragment's videos. It then rebuilds the option list from the saved type so the
 * adapter shows the new choice, and updates the dialog's selection state. The mode field picks
 * which fragment type the stored BaseFragment is cast to.
 */
package app.video.callbacks;

import android.content.SharedPreferences;

import app.databinding.BaseSortingBinding;
import app.dialogs.NullChecks;
import app.extensions.VideoSortOptions;
import app.videos.adapters.SortingAdapter;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.SortingItem;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base.BaseFragment;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentAllVideos;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentFolderVideos;
import app.videos.listeners.SortingItemListener;
import app.prefs.AppPreferences;

public final class SortingSelectionListener implements SortingItemListener {
    /**
     * 0 means the fragment is a FragmentAllVideos; any other value means FragmentFolderVideos. A
     * fragment of the wrong type makes the cast throw ClassCastException.
     */
    public final int mode;
    public final BaseFragment fragment;
    public final BaseSortingBinding dialogBinding;


    public SortingSelectionListener(BaseFragment baseFragment, BaseSortingBinding baseSortingBinding, int mode) {
        this.mode = mode;
        this.fragment = baseFragment;
        this.dialogBinding = baseSortingBinding;
    }

    @Override // app.videos.listeners.SortingItemListener
    public final void onSortingSelected(SortingItem sortingItem) {
        int mode = this.mode;
        BaseSortingBinding baseSortingBinding = this.dialogBinding;
        BaseFragment baseFragment = this.fragment;
        switch (mode) {
            case 0: {
                NullChecks.checkNotNullParameter(sortingItem, "sortingItem");
                FragmentAllVideos fragmentAllVideos = (FragmentAllVideos) baseFragment;
                AppPreferences appPreferences = fragmentAllVideos.getDiComponent().getSettings();
                String sortType = sortingItem.getSortType();
                NullChecks.checkNotNullParameter(sortType, "value");
                SharedPreferences.Editor editor = appPreferences.preferences.edit();
                editor.putString("sortingType", sortType);
                // apply() makes the change visible in memory at once and writes it to disk in the
                // background.
                editor.apply();
                fragmentAllVideos.applySorting();
                ((SortingAdapter) fragmentAllVideos.getSortingAdapter()).submitList(VideoSortOptions.buildVideoSortOptions(fragmentAllVideos.getContext(), fragmentAllVideos.getDiComponent().getSettings().getSortingType()));
                // The all-videos screen refreshes the dialog with setSortingSelection, while the
                // folder branch below uses updateSortingOptions for the same step.
                fragmentAllVideos.setSortingSelection(baseSortingBinding);
                return;
            }
            default: {
                NullChecks.checkNotNullParameter(sortingItem, "sortingItem");
                // Same sequence as the all-videos branch, ending with the folder fragment's own
                // refresh method.
                FragmentFolderVideos fragmentFolderVideos = (FragmentFolderVideos) baseFragment;
                AppPreferences appPreferences = fragmentFolderVideos.getDiComponent().getSettings();
                String sortType = sortingItem.getSortType();
                NullChecks.checkNotNullParameter(sortType, "value");
                SharedPreferences.Editor editor = appPreferences.preferences.edit();
                editor.putString("sortingType", sortType);
                editor.apply();
                fragmentFolderVideos.applySorting();
                ((SortingAdapter) fragmentFolderVideos.getSortingAdapter()).submitList(VideoSortOptions.buildVideoSortOptions(fragmentFolderVideos.getContext(), fragmentFolderVideos.getDiComponent().getSettings().getSortingType()));
                fragmentFolderVideos.updateSortingOptions(baseSortingBinding);
                return;
            }
        }
    }
}
