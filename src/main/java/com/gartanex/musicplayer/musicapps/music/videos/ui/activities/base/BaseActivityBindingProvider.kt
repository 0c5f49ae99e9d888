/*
 * Inflates the activity_video_player layout through data binding each time it is invoked,
 * returning the binding for the caller to use.
 */
package com.gartanex.musicplayer.musicapps.music.videos.ui.activities.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gartanex.musicplayer.musicapps.music.R

class BaseActivityBindingProvider constructor(
    private val activity: BaseActivity
) : Function0<ViewDataBinding> {
    private val layoutResId: Int = R.layout.activity_video_player

    override fun invoke(): ViewDataBinding {
        // The null parent and false leave the root unattached, so the caller decides where it
        // goes.
        return DataBindingUtil.inflate(activity.layoutInflater, layoutResId, null, false)
    }
}
