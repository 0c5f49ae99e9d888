/*
 * Swallows every touch on the RecyclerView it is added to. onInterceptTouchEvent claims each
 * event, so RecyclerView routes them to onTouchEvent, which does nothing. Items and scrolling stay
 * unresponsive until the listener is removed.
 */
package app.common;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.NullChecks;

public final class TouchBlocker implements RecyclerView.OnItemTouchListener {
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        NullChecks.checkNotNullParameter(rv, "rv");
        NullChecks.checkNotNullParameter(e, "e");
        return true;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        NullChecks.checkNotNullParameter(rv, "rv");
        NullChecks.checkNotNullParameter(e, "e");
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
