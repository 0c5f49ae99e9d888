package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds two linear layouts and a drag handle icon. The fields are final, so subclasses must pass
 * all three.
 */
public abstract class BaseTwoLayoutBinding extends ViewDataBinding {
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final ImageView dragIcon;

    public BaseTwoLayoutBinding(Object o, View view, LinearLayout firstLayout, LinearLayout secondLayout, ImageView dragIcon) {
        super(o, view, 0);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.dragIcon = dragIcon;
    }
}
