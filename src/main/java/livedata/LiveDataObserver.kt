package livedata

import androidx.lifecycle.Observer

/**
 * An Observer that hands each value to block. kind tags the observer's origin (12: the song
 * list's observers); it does not change the behaviour.
 */
class LiveDataObserver<T>(val kind: Int, private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
