/*
 * Sends clicks from a recycler-view fragment's controls to one of three actions, picked by an int
 * code fixed at construction.
 */
package app.listeners;

import android.view.View;

import androidx.core.os.BundleKt;

import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.CreatePlaylistDialog;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsRecyclerViewFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.sheets.SortingAudioBottomSheet;

import app.dialogs.NullChecks;
import kotlin.Pair;
import kotlin.collections.EmptyList;

/**
 * One click listener shared by several controls. action 0 runs the list's shuffle action, 1
 * opens the sort sheet, and any other value opens an empty create-playlist dialog.
 */
public final class FragmentActionClickListener implements View.OnClickListener {
    /**
     * 0 calls onAdapterDataChanged, 1 shows the sort sheet, and any other value opens the playlist
     * dialog.
     */
    public final int action;
    public final AbsRecyclerViewFragment fragment;


    public FragmentActionClickListener(AbsRecyclerViewFragment absRecyclerViewFragment, int i) {
        this.action = i;
        this.fragment = absRecyclerViewFragment;
    }

@Override
    public final void onClick(View view) {
        int i = this.action;
        AbsRecyclerViewFragment fragment = this.fragment;
        switch (i) {
            case 0:
                NullChecks.checkNotNullParameter(fragment, "this$0");
                // This branch only invokes the fragment's onAdapterDataChanged hook.
                fragment.onAdapterDataChanged();
                break;
            case 1:
                NullChecks.checkNotNullParameter(fragment, "this$0");
                // Shown through the host activity's fragment manager, so the sheet is not a child
                // of this fragment. requireActivity throws if the fragment is not attached.
                new SortingAudioBottomSheet().show(fragment.requireActivity().getSupportFragmentManager(), "SortingBottomSheet");
                break;
            default:
                NullChecks.checkNotNullParameter(fragment, "this$0");
                // An empty song list goes in under the extra_songs key, so the dialog opens with
                // no songs to add.
                EmptyList songs = EmptyList.INSTANCE;
                NullChecks.checkNotNullParameter(songs, "songs");
                Pair[] pairArr = {new Pair("extra_songs", songs)};
                CreatePlaylistDialog createPlaylistDialog = new CreatePlaylistDialog();
                createPlaylistDialog.setArguments(BundleKt.bundleOf(pairArr));
                // Uses the child fragment manager, unlike the sort sheet, which ties the dialog to
                // this fragment.
                createPlaylistDialog.show(fragment.getChildFragmentManager(), "ShowCreatePlaylistDialog");
                break;
        }
    }
}
