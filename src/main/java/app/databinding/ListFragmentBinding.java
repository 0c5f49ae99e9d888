/*
 * Abstract holder for a list screen: an ad placeholder frame, a continue text button, the
 * RecyclerView and the root ConstraintLayout. A subclass maps these views from the layout and
 * passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFragmentBinding extends DataBindingBase {

    public final FrameLayout adsPlaceHolder;
    public final TextView btnContinue;
    public final RecyclerView recyclerView;

    public final ConstraintLayout container;

    /**
     * Arguments arrive in field order: placeholder, continue button, list, then container.
     */
    public ListFragmentBinding(Object obj, View view, FrameLayout frameLayout, TextView textView, RecyclerView listRecyclerView, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.adsPlaceHolder = frameLayout;
        this.btnContinue = textView;
        this.recyclerView = listRecyclerView;
        this.container = constraintLayout;
    }
}
