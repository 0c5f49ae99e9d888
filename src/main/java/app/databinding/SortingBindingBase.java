/*
 * Abstract data-binding base that keeps a sorting layout's ascending and descending views and its
 * list.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SortingBindingBase extends DataBindingBase {
  public static final int INITIAL_VALUE;

  public final TextView sortAscView;

  public final TextView sortDescView;

  public final RecyclerView recyclerView;

  static {
    INITIAL_VALUE = 0;
  }

  /**
   * Argument order is the ascending view, the descending view, then the list. AudioSortingBinding
   * fills them from its slots 4, 5 and 2.
   */
  public SortingBindingBase(final Object _bindingComponent, final View _root,
      final TextView sortAscView, final TextView sortDescView,
      final RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.sortAscView = sortAscView;
    this.sortDescView = sortDescView;
    this.recyclerView = recyclerView;
  }
}
