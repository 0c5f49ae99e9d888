/*
 * A LinearLayoutManager whose smoothScrollToPosition starts a SpeedyScroller aimed at the
 * requested position in place of the default smooth scroller.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import scroll.SpeedyScroller;

public final class SpeedyLinearLayoutManager extends LinearLayoutManager {
    public SpeedyLinearLayoutManager() {
        // Horizontal orientation, not reversed
        super(null, 0, false);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView,  RecyclerView.State state,int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(state, "state");
        // Builds a new scroller on every call from the RecyclerView's context; state is only
        // checked for null.
        SpeedyScroller speedyScroller = new SpeedyScroller(recyclerView.getContext());
        speedyScroller.setTargetPosition(i);
        startSmoothScroll(speedyScroller);
    }

    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Lets XML attributes choose orientation and the other layout settings.
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
