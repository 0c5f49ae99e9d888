/*
 * View-binding holder whose root may be a LinearLayout or a ConstraintLayout, with a variant
 * number kept alongside.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DualLayoutBinding implements androidx.viewbinding.ViewBinding {
  public final int variant;

  public final ViewGroup rootLayout;

  public final View contentView;

  public final TextView textView;

  public DualLayoutBinding(final ViewGroup rootLayout, final View contentView, final TextView textView,
      final int variant) {
    this.variant = variant;
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.textView = textView;
  }

  /**
   * Casts rootLayout to LinearLayout whatever variant holds, so it is valid only when the root
   * really is a LinearLayout; otherwise the cast throws ClassCastException.
   */
  public final LinearLayout getLinearRoot() {
    switch (this.variant) {
      case 0:
      return ((LinearLayout) this.rootLayout);
      default:
      return ((LinearLayout) this.rootLayout);
    }
  }

  /**
   * Same rule as getLinearRoot: the cast ignores variant and succeeds only for a ConstraintLayout
   * root.
   */
  public final ConstraintLayout getConstraintRoot() {
    switch (this.variant) {
      case 2:
      return ((ConstraintLayout) this.rootLayout);
      default:
      return ((ConstraintLayout) this.rootLayout);
    }
  }

  @Override
  public ViewGroup getRoot() {
    return rootLayout;
  }
}
