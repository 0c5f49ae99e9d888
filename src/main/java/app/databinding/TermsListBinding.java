package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the terms screen. It holds the back button, list and root, with no bindable variables.
 */
public abstract class TermsListBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;

    public final RecyclerView recyclerView;

    public final ConstraintLayout root;

    /**
     * Arguments come as back button, root, list, which is not the order the fields are declared
     * in.
     */
    public TermsListBinding(Object obj, View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, RecyclerView termsRecyclerView) {
        super(obj, view, 0);
        this.backButton = appCompatImageView;
        this.root = constraintLayout;
        this.recyclerView = termsRecyclerView;
    }
}
