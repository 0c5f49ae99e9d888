package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of fragment_main_recycler, the audio list screens: the list with its song count,
 * shuffle and sort-order buttons, the "create new playlist" button and the empty state.
 * AbsRecyclerViewFragment looks the views up and builds it.
 */
public final class RecyclerViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView createNewPlayList;
    public final LinearLayout empty;
    public final MaterialTextView emptyText;
    public final RecyclerView recyclerView;
    public final MaterialTextView shuffleButton;
    public final MaterialTextView sortingOrderButton;
    public final TextView tvCountSongs;

    public RecyclerViewBinding(ConstraintLayout rootView, MaterialTextView createNewPlayList, LinearLayout empty,
            MaterialTextView emptyText, RecyclerView recyclerView, MaterialTextView shuffleButton,
            MaterialTextView sortingOrderButton, TextView tvCountSongs) {
        this.rootView = rootView;
        this.createNewPlayList = createNewPlayList;
        this.empty = empty;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.shuffleButton = shuffleButton;
        this.sortingOrderButton = sortingOrderButton;
        this.tvCountSongs = tvCountSongs;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
