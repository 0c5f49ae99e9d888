package music.remote

/** A screen that shows the playing song's progress (see ProgressViewUpdateHelper). */
interface PlaybackControlsCallbacks {
    fun onUpdateProgressViews(progress: Int, total: Int)
}
