/*
 * Minimal view binding that keeps a type code, a group and a view; getRoot returns the group as a
 * ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {
    public final int type;
    public final ViewGroup group;
    public final View view;

    public RootViewBinding(int type, View view, ViewGroup group) {
        this.type = type;
        this.group = group;
        this.view = view;
    }

    public final ConstraintLayout getRoot() {
        // Every type returns the group cast to ConstraintLayout, so a group of another class
        // throws ClassCastException.
        switch (this.type) {
            case 0:
                return (ConstraintLayout) this.group;
            default:
                return (ConstraintLayout) this.group;
        }
    }
}
