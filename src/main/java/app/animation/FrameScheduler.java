/*
 * Defers a frame task by posting its callback either as a Choreographer frame callback (kind 0,
 * the only kind the shown constructor sets) or as a Handler runnable. schedule and cancel share
 * the scheduled flag. schedule posts only while the flag is clear, and cancel clears it and
 * withdraws the pending callback, so cancel must run before a repeat schedule can post again.
 */
package app.animation;

import android.os.Handler;
import android.os.SystemClock;
import android.view.Choreographer;

import app.scheduling.FrameTask;

/**
 * Kind 0 posts a frame callback to a Choreographer; any other kind posts a Runnable to a Handler.
 */
public final class FrameScheduler extends FrameTask {
    /**
     * Set by schedule and cleared by cancel; while it is true, further schedule calls do nothing.
     */
    public boolean scheduled;
    /**
     * Uptime in milliseconds at the most recent post, taken from SystemClock.uptimeMillis.
     */
    public long lastPostTime;
    public final int kind;
    public final Object target;
    public final Object callback;

    public FrameScheduler(Choreographer choreographer) {
        super(6);
        this.kind = 0;
        this.target = choreographer;
        this.callback = new androidx.databinding.d_2(this, 2);
    }

    @Override
    public void schedule() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                if (!scheduled) {
                    scheduled = true;
                    lastPostTime = SystemClock.uptimeMillis();
                    Choreographer ch = (Choreographer) target;
                    // Removing the callback before posting it keeps at most one copy of it queued.
                    ch.removeFrameCallback((Choreographer.FrameCallback) callback);
                    ch.postFrameCallback((Choreographer.FrameCallback) callback);
                }
                break;
            }
            default: {
                if (!scheduled) {
                    scheduled = true;
                    lastPostTime = SystemClock.uptimeMillis();
                    Handler h = (Handler) target;
                    h.removeCallbacks((Runnable) callback);
                    h.post((Runnable) callback);
                }
                break;
            }
        }
    }

    @Override
    public void cancel() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                scheduled = false;
                ((Choreographer) target).removeFrameCallback((Choreographer.FrameCallback) callback);
                break;
            default:
                scheduled = false;
                ((Handler) target).removeCallbacks((Runnable) callback);
                break;
        }
    }
}
