/*
 * Produces a new VideosDependencies instance on every call to invoke.
 */
package com.gartanex.musicplayer.musicapps.music.videos.ui.activities.base

import videos.di.VideosDependencies

object BaseActivityDiComponentProvider : Function0<VideosDependencies> {
    override fun invoke(): VideosDependencies {
        return VideosDependencies()
    }
}
