/*
 * Inflates the queue bottom sheet layout, or wraps a given root, and keeps only that root. bind
 * checks nothing but that the root is non-null, and it accepts any view type.
 */
package com.gartanex.musicplayer.musicapps.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartanex.musicplayer.musicapps.music.R;

/** View binding of fragment_playing_queue_bottom_sheet; the app reads only its root. */
public final class FragmentPlayingQueueBottomSheetBinding implements androidx.viewbinding.ViewBinding {
  public final View rootView;

  public FragmentPlayingQueueBottomSheetBinding(final View root) {
    this.rootView = root;
  }

  public static FragmentPlayingQueueBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPlayingQueueBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the parent only lends layout params; when asked, the next step adds
    // the root to the parent.
    View root = inflater.inflate(R.layout.fragment_playing_queue_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPlayingQueueBottomSheetBinding bind(View root) {
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentPlayingQueueBottomSheetBinding(root);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
