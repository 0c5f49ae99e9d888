package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Common base of the hand-kept data-binding classes. None of them observes fields or takes
 * variables by BR id (each has typed setters instead), so both hooks report "not handled".
 * requestRebind is widened to public because adapters outside this package rebind items.
 */
public abstract class DataBindingBase extends ViewDataBinding {

    protected DataBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
