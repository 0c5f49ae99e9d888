/*
 * Plain view binding that holds a root ViewGroup, three views and an extra data object, all fixed
 * at construction; getRoot returns the group.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public final class DualViewBinding implements ViewBinding {
    public final ViewGroup group;
    public final View firstView;
    public final Object data;
    public final View firstChild;
    public final View secondChild;

    public DualViewBinding(ViewGroup group, View firstView, Object data, View firstChild, View secondChild, int type) {
        this.group = group;
        this.firstView = firstView;
        this.data = data;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
    }

    @Override
    public ViewGroup getRoot() {
        return group;
    }
}
