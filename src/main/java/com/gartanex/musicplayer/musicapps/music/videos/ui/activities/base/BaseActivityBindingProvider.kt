package com.gartanex.musicplayer.musicapps.music.videos.ui.activities.base

import androidx.databinding.b_2
import androidx.databinding.e_2
import com.gartanex.musicplayer.musicapps.music.R

/**
 * Inflates activity_video_player with no parent each time it is invoked.
 */
class BaseActivityBindingProvider constructor(
    private val activity: BaseActivity
) : Function0<e_2> {
    private val layoutResId: Int = R.layout.activity_video_player

    override fun invoke(): e_2 {
        return b_2.c(activity.layoutInflater, layoutResId, null)
    }
}
