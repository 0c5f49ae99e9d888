/*
 * Wraps an artist-details view that is already inflated. bind casts it to CoordinatorLayout and
 * looks up the toolbar, then hands the fragmentArtistContent view to Content, which looks up play,
 * shuffle and the list only inside that block.
 */
package com.gartanex.musicplayer.musicapps.music.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.musicplayer.musicapps.music.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** View binding of fragment_artist_details: the toolbar and the content (play, shuffle, songs). */
public final class FragmentArtistDetailsBinding implements androidx.viewbinding.ViewBinding {
  public final CoordinatorLayout rootView;
  public final MaterialToolbar toolbar;
  public final Content fragmentArtistContent;

  /** The content block: play and shuffle buttons over the song list. */
  public static final class Content {
    public final View root;
    public final MaterialButton playAction;
    public final MaterialButton shuffleAction;
    public final RecyclerView recyclerView;

    /**
     * No lookup is checked: a missing id leaves its field null, and a missing content block makes
     * this constructor throw NullPointerException on the null root.
     */
    Content(View root) {
      this.root = root;
      this.playAction = root.findViewById(R.id.playAction);
      this.shuffleAction = root.findViewById(R.id.shuffleAction);
      this.recyclerView = root.findViewById(R.id.recyclerView);
    }
  }

  private FragmentArtistDetailsBinding(CoordinatorLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.fragmentArtistContent = new Content(rootView.findViewById(R.id.fragmentArtistContent));
  }

  public static FragmentArtistDetailsBinding bind(View view) {
    // Throws ClassCastException when the root is not a CoordinatorLayout.
    return new FragmentArtistDetailsBinding((CoordinatorLayout) view);
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
