/*
 * Handles a tap on one of the two sort-direction choices in the folder-videos sorting dialog. It
 * stores ascending or descending in the app settings, then asks the fragment to refresh the
 * dialog's options and re-sort its list.
 */
package app.video.callbacks;

import android.view.View;

import app.databinding.BaseSortingBinding;
import app.dialogs.NullChecks;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.enums.SortingOrder;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentFolderVideos;

public final class SortOrderClickListener implements View.OnClickListener {
    /**
     * 0 selects ascending; any other value selects descending.
     */
    public final int mode;
    public final FragmentFolderVideos fragment;
    public final BaseSortingBinding dialogBinding;

    public SortOrderClickListener(FragmentFolderVideos folderVideos, BaseSortingBinding baseSortingBinding, int mode) {
        this.mode = mode;
        this.fragment = folderVideos;
        this.dialogBinding = baseSortingBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        BaseSortingBinding dialogBinding = this.dialogBinding;
        FragmentFolderVideos fragment = this.fragment;
        switch (mode) {
            case 0: {
                NullChecks.checkNotNullParameter(fragment, "this$0");
                NullChecks.checkNotNullParameter(dialogBinding, "$dialogBinding");
                // The order is saved as the enum's string form, and the dialog refresh and re-sort
                // run only after this write.
                fragment.getDiComponent().getSettings().setSortingOrder(SortingOrder.ASC.toString());
                fragment.updateSortingOptions(dialogBinding);
                fragment.applySorting();
                return;
            }
            default: {
                NullChecks.checkNotNullParameter(fragment, "this$0");
                NullChecks.checkNotNullParameter(dialogBinding, "$dialogBinding");
                // Same three steps as the ascending case; only the stored value differs.
                fragment.getDiComponent().getSettings().setSortingOrder(SortingOrder.DESC.toString());
                fragment.updateSortingOptions(dialogBinding);
                fragment.applySorting();
                return;
            }
        }
    }
}
