/*
 * Abstract base holding the ascending and descending buttons and the list of a sorting layout; a
 * subclass finds these views and passes them, in this order, to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSortingBinding extends DataBindingBase {
    public final TextView ascendingButton;
    public final TextView descendingButton;
    public final RecyclerView sortingList;

    public BaseSortingBinding(Object o, View view,
                              TextView ascendingButton, TextView descendingButton, RecyclerView sortingList) {
        super(o, view, 0);
        this.ascendingButton = ascendingButton;
        this.descendingButton = descendingButton;
        this.sortingList = sortingList;
    }
}
