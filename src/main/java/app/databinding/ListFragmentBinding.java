package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a list screen. It holds views only, with no bindable variables.
 */
public abstract class ListFragmentBinding extends ViewDataBinding {

    public final FrameLayout root;
    public final TextView titleText;
    public final RecyclerView recyclerView;

    public final ConstraintLayout container;

    /**
     * Arguments come as frame, title, list, container. Subclasses must keep this order.
     */
    public ListFragmentBinding(Object obj, View view, FrameLayout frameLayout, TextView textView, RecyclerView listRecyclerView, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.root = frameLayout;
        this.titleText = textView;
        this.recyclerView = listRecyclerView;
        this.container = constraintLayout;
    }
}
