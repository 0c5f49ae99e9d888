package app.common;

import android.view.View;

import androidx.media3.common.util.ListenerSet;

import androidx.viewpager.widget.ViewPager;

public final class ViewFloatEvent implements ViewPager.PageTransformer, ListenerSet.Event {
    /**
     * The instance keeps no state.
     */
    public ViewFloatEvent() {
    }

    @Override
    public void transformPage(View view, float value) {
    }

    @Override
    public void invoke(Object listener) {
        // Only verifies the listener; there is no callback to forward.
        listener.getClass();
    }
}
