/*
 * Abstract holder for a screen with a back button, a RecyclerView and a root ConstraintLayout,
 * each set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TermsListBinding extends DataBindingBase {

    public final AppCompatImageView btnBack;

    public final RecyclerView recyclerView;

    public final ConstraintLayout layoutRoot;

    /**
     * The second argument is the root and the third is the list, a different order from the
     * fields.
     */
    public TermsListBinding(Object obj, View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, RecyclerView termsRecyclerView) {
        super(obj, view, 0);
        this.btnBack = appCompatImageView;
        this.layoutRoot = constraintLayout;
        this.recyclerView = termsRecyclerView;
    }
}
