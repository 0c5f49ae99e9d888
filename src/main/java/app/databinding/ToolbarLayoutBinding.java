/*
 * View-binding holder for a coordinator screen with an app bar, a toolbar, a list, a progress
 * indicator and empty-state views. bind looks up each required child by id in a fixed order and
 * builds the holder only if every one is present. Otherwise it throws a NullPointerException
 * naming the first missing id. The root object serves as both rootView and coordinator.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gartanex.musicplayer.musicapps.music.R;

public final class ToolbarLayoutBinding implements androidx.viewbinding.ViewBinding {
  public final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final CoordinatorLayout coordinator;

  public final LinearLayout emptyContainer;

  public final MaterialTextView emptyText;

  public final CircularProgressIndicator progressIndicator;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  public final FrameLayout toolbarContainer;

  public ToolbarLayoutBinding(final CoordinatorLayout root,
      final AppBarLayout appBar, final CoordinatorLayout coordinator,
      final LinearLayout emptyContainer, final MaterialTextView emptyText,
      final CircularProgressIndicator progressIndicator,
      final RecyclerView recyclerView, final MaterialToolbar toolbar,
      final FrameLayout toolbarContainer) {
    this.rootView = root;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * The labeled block lets any failed lookup break out with id still holding the id just tried, so
   * the message reports the right view. Each id must therefore be assigned before its lookup.
   */
  public static ToolbarLayoutBinding bind(View root) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's descendants, not the root itself.
      final AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.appBarLayout);
      if (appBar == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. If the root is not a CoordinatorLayout, bind
      // throws ClassCastException instead of the missing-view error. The same object becomes both
      // coordinator and rootView.
      final CoordinatorLayout coordinator = (CoordinatorLayout) root;

      id = android.R.id.empty;
      final LinearLayout emptyContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, android.R.id.empty);
      if (emptyContainer == null) {
        break missingId;
      }

      // Required: if the layout lacks emptyEmoji, bind fails here.
      id = R.id.emptyEmoji;
      final MaterialTextView emptyEmoji = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.emptyEmoji);
      if (emptyEmoji == null) {
        break missingId;
      }

      id = R.id.emptyText;
      final MaterialTextView emptyText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.emptyText);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      final CircularProgressIndicator progressIndicator = (CircularProgressIndicator) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.progressIndicator);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      final RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      final FrameLayout toolbarContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.toolbar_container);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Constructor order puts coordinator right after appBar, even though it is the same view as
      // root.
      return new ToolbarLayoutBinding((CoordinatorLayout) root, appBar, coordinator, emptyContainer, emptyText, progressIndicator, recyclerView, toolbar, toolbarContainer);
    }
    // Resolves the numeric id to its resource name, in package:id/entry form, for the exception
    // text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
