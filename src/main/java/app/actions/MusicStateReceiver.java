/*
 * Turns the music service's broadcast actions into calls on a ServiceActivity, with one method per
 * action, and ignores any other action. The activity is held weakly. Once it has been collected, a
 * receiver that outlives it does nothing and does not keep it in memory.
 */
package app.actions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * Player-state receiver registered by the main activity (MainActivity.onResumeSetup) for the music
 * service's seven broadcasts. Each action is handed to the activity, which forwards it to every
 * registered listener (fragments and view models).
 */
public final class MusicStateReceiver extends BroadcastReceiver {
    public final WeakReference<ServiceActivity> reference;

    public MusicStateReceiver(ServiceActivity activity) {
        this.reference = new WeakReference<>(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent sent without an action has a null action, hence the check below.
        String action = intent.getAction();
        ServiceActivity activity = reference.get();
        if (activity == null || action == null) {
            return;
        }
        // Actions are matched as exact strings. They must equal the strings the service broadcasts
        // and the registered filter lists, or that update is dropped silently.
        switch (action) {
            case "com.gartanex.musicplayer.musicapps.music.favoritestatechanged":
                activity.onFavoriteStateChanged();
                break;
            case "com.gartanex.musicplayer.musicapps.music.metachanged":
                activity.onPlayingMetaChanged();
                break;
            case "com.gartanex.musicplayer.musicapps.music.queuechanged":
                activity.onQueueChanged();
                break;
            case "com.gartanex.musicplayer.musicapps.music.playstatechanged":
                activity.onPlayStateChanged();
                break;
            case "com.gartanex.musicplayer.musicapps.music.repeatmodechanged":
                activity.onRepeatModeChanged();
                break;
            case "com.gartanex.musicplayer.musicapps.music.shufflemodechanged":
                activity.onShuffleModeChanged();
                break;
            case "com.gartanex.musicplayer.musicapps.music.mediastorechanged":
                activity.onMediaStoreChanged();
                break;
            default:
                break;
        }
    }
}
