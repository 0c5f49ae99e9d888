package app.playback

import android.widget.Toast
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService

/**
 * Posted on the service's main handler to tell the user why nothing plays:
 * 0 the track could not be opened, 1 the playlist has no songs, 2 no playlist was given.
 */
class ServiceRunnable(private val service: MusicService, private val kind: Int) : Runnable {
    override fun run() {
        val message = when (kind) {
            0 -> R.string.unplayable_file
            1 -> R.string.playlist_is_empty
            else -> R.string.playlist_not_found
        }
        Toast.makeText(service, service.getString(message), Toast.LENGTH_SHORT).show()
    }
}
