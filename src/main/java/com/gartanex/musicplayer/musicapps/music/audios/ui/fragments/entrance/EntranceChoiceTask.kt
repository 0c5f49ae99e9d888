package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance

import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.EntranceActivity

// Opens the choice screen once the interstitial is shown.
internal class EntranceChoiceTask(private val fragment: EntranceFragment) {

    /**
     * Does nothing once detached. The host must be an EntranceActivity.
     */
    fun execute() {
        if (!fragment.isAdded) return

        (fragment.activity as EntranceActivity).showScreen("entrance_choice_screen")
    }
}
