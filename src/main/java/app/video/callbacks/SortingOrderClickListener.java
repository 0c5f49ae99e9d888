/*
 * Applies a sort direction chosen in the video sorting dialog. Action 0 stores ascending and any
 * other action stores descending in the app settings. Each branch then passes the dialog binding
 * to setSortingSelection and calls applySorting, both only after the new order is saved.
 */
package app.video.callbacks;

import android.view.View;

import com.gartanex.musicplayer.musicapps.music.videos.helpers.enums.SortingOrder;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentAllVideos;

import app.databinding.BaseSortingBinding;
import app.dialogs.NullChecks;

public final class SortingOrderClickListener implements View.OnClickListener {

    public final int action;
    public final BaseSortingBinding dialogBinding;
    public final FragmentAllVideos fragment;

    public SortingOrderClickListener(FragmentAllVideos fragmentAllVideos, BaseSortingBinding baseSortingBinding, int action) {
        this.action = action;
        this.fragment = fragmentAllVideos;
        this.dialogBinding = baseSortingBinding;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BaseSortingBinding dialogBinding = this.dialogBinding;
        FragmentAllVideos fragment = this.fragment;
        // Only action 0 is matched, so every nonzero action selects descending order.
        switch (action) {
            case 0:
                NullChecks.checkNotNullParameter(fragment, "this$0");
                NullChecks.checkNotNullParameter(dialogBinding, "$dialogBinding");
                // The order is saved as the enum constant's string form, ASC here and DESC in the
                // other branch.
                fragment.getDiComponent().getSettings().setSortingOrder(SortingOrder.ASC.toString());
                fragment.setSortingSelection(dialogBinding);
                fragment.applySorting();
                break;
            default:
                NullChecks.checkNotNullParameter(fragment, "this$0");
                NullChecks.checkNotNullParameter(dialogBinding, "$dialogBinding");
                fragment.getDiComponent().getSettings().setSortingOrder(SortingOrder.DESC.toString());
                fragment.setSortingSelection(dialogBinding);
                fragment.applySorting();
                break;
        }
    }
}
