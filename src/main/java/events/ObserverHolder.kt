package events

import androidx.lifecycle.MutableLiveData

/** App-wide play-state event: set to true each time the user toggles play/pause in the player. */
object ObserverHolder {
    @JvmField
    val playbackState = MutableLiveData<Boolean>()
}
