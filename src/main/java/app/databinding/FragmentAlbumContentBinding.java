/*
 * View-binding holder that stores six views of the album content screen in final fields. getRoot
 * hands back the ConstraintLayout so callers can attach it as the screen's content.
 */
package app.databinding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** View binding of fragment_album_content: play and shuffle, the album title, a progress bar and the songs. */
public final class FragmentAlbumContentBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton playAction;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final MaterialButton shuffleAction;
    public final MaterialTextView songTitle;

    /**
     * Stores the references as given, with no null checks; a caller that passes null gets null
     * fields.
     */
    public FragmentAlbumContentBinding(ConstraintLayout rootView, MaterialButton playAction, ProgressBar progressBar, RecyclerView recyclerView, MaterialButton shuffleAction, MaterialTextView songTitle) {
        this.rootView = rootView;
        this.playAction = playAction;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.shuffleAction = shuffleAction;
        this.songTitle = songTitle;
    }

    /**
     * Returns the outer ConstraintLayout, not one of the child views.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
