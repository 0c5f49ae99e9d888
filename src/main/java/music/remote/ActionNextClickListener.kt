package music.remote

import android.view.View

/** The mini player's play/pause button: pauses while playing, otherwise plays. */
class ActionNextClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val service = MusicPlayerRemote.service ?: return
        if (service.isPlaying()) service.pause(false) else service.play()
    }
}
