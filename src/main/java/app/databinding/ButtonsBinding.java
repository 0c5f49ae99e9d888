/*
 * Plain view-binding holder for a layout with two material buttons around a list, rooted in an
 * InsetsConstraintLayout.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.gartanex.musicplayer.musicapps.music.audios.ui.views.inset.InsetsConstraintLayout;

public final class ButtonsBinding implements androidx.viewbinding.ViewBinding {
  public final InsetsConstraintLayout rootView;

  public final MaterialButton firstButton;

  public final RecyclerView recyclerView;

  public final MaterialButton secondButton;

  /**
   * Only stores the given views and does no lookup, so the caller must pass views from the same
   * inflated layout.
   */
  public ButtonsBinding(final InsetsConstraintLayout root,
      final MaterialButton firstButton, final RecyclerView recyclerView,
      final MaterialButton secondButton) {
    this.rootView = root;
    this.firstButton = firstButton;
    this.recyclerView = recyclerView;
    this.secondButton = secondButton;
  }

  @Override
  public InsetsConstraintLayout getRoot() {
    return rootView;
  }
}
