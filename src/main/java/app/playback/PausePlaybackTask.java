/*
 * Runnable that pauses playback for a PlaybackManager and then reports it. run checks both
 * captured values with NullChecks, pauses the player if one is set, and calls stopPlayback on the
 * manager. It invokes onPause only after stopPlayback returns.
 */
package app.playback;

import app.audio.PlayerControl;
import app.dialogs.NullChecks;
import kotlin.jvm.functions.Function0;
import app.player.PlaybackManager;

public final class PausePlaybackTask implements Runnable {
    public final PlaybackManager owner;
    public final Function0 onPause;

    public PausePlaybackTask(PlaybackManager playbackManager, Function0 onPause) {
        this.owner = playbackManager;
        this.onPause = onPause;
    }

    @Override
    public final void run() {
        PlaybackManager manager = this.owner;
        NullChecks.checkNotNullParameter(manager, "this$0");
        Function0 onPause = this.onPause;
        NullChecks.checkNotNullParameter(onPause, "$onPause");
        // When player is null the pause is skipped, but stopPlayback and the callback still run.
        PlayerControl playerControl = (PlayerControl) manager.player;
        if (playerControl != null) {
            playerControl.pause();
        }
        manager.stopPlayback();
        onPause.invoke();
    }
}
