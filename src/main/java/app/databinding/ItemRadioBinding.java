/*
 * View-binding holder for a radio row: the root ConstraintLayout, a RadioGroup, one RadioButton
 * and a divider view, set in the constructor and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemRadioBinding implements ViewBinding {
    public final ConstraintLayout rootView;


    public final View divider;

    public final RadioGroup radioGroup;

    public final RadioButton radioButton;

    /**
     * The arguments arrive as group, button, divider, which is a different order from the fields.
     */
    public ItemRadioBinding(ConstraintLayout constraintLayout, RadioGroup group, RadioButton button, View view) {
        this.rootView = constraintLayout;
        this.radioGroup = group;
        this.radioButton = button;
        this.divider = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
