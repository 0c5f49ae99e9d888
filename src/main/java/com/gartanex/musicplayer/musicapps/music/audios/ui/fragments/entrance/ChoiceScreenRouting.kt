/*
 * Extension that, only while the fragment is attached, casts its host to EntranceActivity and asks
 * it to show the choice screen.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance

import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.EntranceActivity

    internal fun EntrancePromoFragment.showChoiceScreen() {
        if (isAdded) {
            val entranceActivity = activity as EntranceActivity
            entranceActivity.showScreen("entrance_choice_screen")
        }
    }
