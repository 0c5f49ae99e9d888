/*
 * Binds the theme screen. inflate inflates fragment_theme and hands the root to bind, which finds
 * the apply button, the preview image and the list under a ConstraintLayout root. A missing view
 * breaks out of the labeled block to one throw that names it by the id assigned last.
 */
package com.gartanex.musicplayer.musicapps.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.musicplayer.musicapps.music.R;

/** View binding of fragment_theme: the theme tiles list, the preview image and the apply button. */
public final class FragmentThemeBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView btnApply;
  public final ImageView imageView;
  public final RecyclerView recyclerView;

  public FragmentThemeBinding(final ConstraintLayout root, final TextView btnApply,
      final ImageView imageView, final RecyclerView recyclerView) {
    this.rootView = root;
    this.btnApply = btnApply;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params.
   */
  public static FragmentThemeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentThemeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Every view is required; the first missing one aborts with NullPointerException naming its id. */
  public static FragmentThemeBinding bind(View root) {
    int id;
    // Each lookup reuses id, so the break leaves it naming the failed view. Views are checked in
    // the order apply, image, list.
    missingId: {
      id = R.id.btn_apply;
      final TextView btnApply = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.image_view;
      final ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      final RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentThemeBinding((ConstraintLayout) root, btnApply, imageView, recyclerView);
    }
    // Turns the int id into its full resource name, in the form <package>:id/image_view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
