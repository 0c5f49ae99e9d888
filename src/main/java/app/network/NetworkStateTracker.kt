/*
 * Turns connectivity broadcasts into fresh network state for BroadcastTracker. The filter
 * subscribes to CONNECTIVITY_ACTION, and both the on-demand read and the broadcast handler go
 * through NetworkStateReader with the same ConnectivityManager.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.work.Logger
import core.PlaybackManager

class NetworkStateTracker(
    context: Context,
    playbackManager: PlaybackManager
) : BroadcastTracker(context, playbackManager) {

    val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun readNetworkState(): Any {
        return NetworkStateReader.readState(connectivityManager)
    }

    override fun createIntentFilter(): IntentFilter {
        return IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    }

    override fun handleBroadcast(intent: Intent) {
        // Intents without an action are dropped silently.
        val action = intent.action ?: return

        if (action == ConnectivityManager.CONNECTIVITY_ACTION) {
            Logger
                .get()
                .a(NetworkStateReader.TAG, "Network broadcast received")

            // State is re-read from the manager rather than taken from the intent extras.
            notifyState(NetworkStateReader.readState(connectivityManager))
        }
    }
}
