/*
 * Drives the activity's player sheet from BottomSheetBehavior callbacks. Every slide step passes
 * its offset on, and the expanded and collapsed states fix both the offset and the collapsed flag.
 * Hiding the sheet empties the bound music service's queues and announces the change.
 */
package app.actions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService;
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.base.BaseActivity;

import music.remote.MusicPlayerRemote;

public final class BottomSheetListener extends BottomSheetBehavior.BottomSheetCallback {
    public final BaseActivity activity;

    public BottomSheetListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onSlide(View view, float f) {
        this.activity.setSlideOffset(f);
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onStateChanged(View view, int i) {
        BaseActivity baseActivity = this.activity;
        switch (i) {
            // The offset is pinned to exactly 1, whatever onSlide last
            // reported.
            case BottomSheetBehavior.STATE_EXPANDED:
                baseActivity.setSlideOffset(1.0f);
                baseActivity.setPlayerCollapsed(false);
                return;
            // The offset is pinned to exactly 0.
            case BottomSheetBehavior.STATE_COLLAPSED:
                baseActivity.setSlideOffset(0.0f);
                baseActivity.setPlayerCollapsed(true);
                return;
            // With no bound service nothing is cleared. Any exception while clearing is swallowed,
            // so hiding the sheet cannot crash the activity.
            case BottomSheetBehavior.STATE_HIDDEN:
                // Hidden sheet: clear the playing queue
                try {
                    MusicService playerRemote = MusicPlayerRemote.service;
                    if (playerRemote != null) {
                        playerRemote.queue.clear();
                        playerRemote.playingQueue.clear();
                        // Position -1 points at no entry, which matches the emptied queues.
                        playerRemote.setPosition(-1);
                        // The same queuechanged action goes out once as an in-process local
                        // broadcast and once as a regular broadcast, so receivers registered
                        // either way learn of the emptied queue.
                        playerRemote.sendLocalBroadcast("com.gartanex.musicplayer.musicapps.music.queuechanged");
                        playerRemote.sendBroadcastAction("com.gartanex.musicplayer.musicapps.music.queuechanged");
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            // Dragging, settling and half-expanded states only write a debug log.
            default:
                app.common.ViewHelpers.logDebug(this, "Do a flip");
                return;
        }
    }
}
