package events;

/**
 * Listener for the music service's state, registered with the main activity (ServiceActivity.listeners).
 * The activity forwards the service connection and every player-state broadcast to each listener.
 */
public interface ActivityLifecycleListener {
    void onServiceConnected();

    void onServiceDisconnected();

    void onQueueChanged();

    void onPlayingMetaChanged();

    void onPlayStateChanged();

    void onRepeatModeChanged();

    void onShuffleModeChanged();

    void onMediaStoreChanged();

    void onFavoriteStateChanged();
}
