/*
 * Opens MainActivity from the hosting EntranceActivity, finishes the entrance screen, then asks
 * InterstitialAdManager for an interstitial.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance

import app.ads.InterstitialAdManager
import android.content.Intent
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.EntranceActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import app.callbacks.InterstitialShowCallback

// ---------- Launch Main Activity ----------
internal fun EntranceChoiceFragment.launchMainActivity() {
    // This cast runs outside the try, so it is not caught there.
    val activity = activity as EntranceActivity
    try {
        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
        // Called after finish(), with a callback that overrides nothing.
        InterstitialAdManager(activity).showInterstitial(object : InterstitialShowCallback {})

    } catch (e: Exception) {
        // Failures while leaving the entrance screen are ignored
    }
}
