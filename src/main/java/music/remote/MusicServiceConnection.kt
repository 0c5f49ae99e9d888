/*
 * Bridges a MusicService binding to the shared MusicPlayerRemote.service field.
 */
package music.remote

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService

/**
 * The activity's connection to MusicService: it sets MusicPlayerRemote.service from the binder,
 * then tells callback.
 */
class MusicServiceConnection(private val callback: ServiceConnection?) : ServiceConnection {

    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        // The cast only succeeds for a binder from MusicService in this process; any other binder
        // type throws ClassCastException.
        val binder = service as MusicService.MusicBinder
        MusicPlayerRemote.service = binder.service
        // The service is set before the callback runs, so the callback can already use
        // MusicPlayerRemote.service.
        callback?.onServiceConnected(className, service)
    }

    override fun onServiceDisconnected(className: ComponentName) {
        callback?.onServiceDisconnected(className)
        // This is cleared after the callback, so the callback still sees the old service.
        MusicPlayerRemote.service = null
    }
}
