/*
 * Abstract base holding the choice screen's FrameLayout container and the binding of the layout
 * included inside it. Both are set once by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ChoiceHostBinding extends DataBindingBase {

    public final FrameLayout container;
    public final BaseTwoLayoutBinding choiceContent;

    public ChoiceHostBinding(Object obj, View view, FrameLayout frameLayout, BaseTwoLayoutBinding baseTwoLayoutBinding) {
        super(obj, view, 1);
        this.container = frameLayout;
        this.choiceContent = baseTwoLayoutBinding;
    }
}
