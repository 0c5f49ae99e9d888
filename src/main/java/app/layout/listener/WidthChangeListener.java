package app.layout.listener;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function1;

/**
 * Invokes the callback when the view has a non-empty size and a new width,
 * and removes itself once a layout pass reports the width already seen.
 */
public final class WidthChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final Function1 callback;
    public Integer lastWidth;

    public WidthChangeListener(View view, Function1 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        // Equal width on a later pass means the size has settled, so the listener removes itself
        // and the callback does not fire twice for one width.
        if (lastWidth != null && lastWidth.intValue() == view.getMeasuredWidth()) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            return;
        }

        // Zero-size passes record nothing, so the listener stays registered until the view has a
        // real size.
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            return;
        }

        if (lastWidth == null || lastWidth.intValue() != view.getMeasuredWidth()) {
            lastWidth = Integer.valueOf(view.getMeasuredWidth());
            callback.invoke(view);
        }
    }
}
