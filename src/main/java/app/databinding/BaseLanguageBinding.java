/*
 * Abstract base for a language screen binding that keeps its continue button, list and
 * ConstraintLayout root as final fields assigned once from the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseLanguageBinding extends DataBindingBase {
    public final TextView btnContinue;
    public final RecyclerView listView;
    public final ConstraintLayout rootView;

    public BaseLanguageBinding(Object o, View view, TextView nextButton, RecyclerView recyclerView, ConstraintLayout root) {
        super(o, view, 0);
        this.btnContinue = nextButton;
        this.listView = recyclerView;
        this.rootView = root;
    }
}
