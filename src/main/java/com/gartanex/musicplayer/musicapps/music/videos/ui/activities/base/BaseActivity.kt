package com.gartanex.musicplayer.musicapps.music.videos.ui.activities.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import videos.di.VideosDependencies

/**
 * Base of the video player activity: its layout binding, inflated on first use and set as the
 * content view in onCreate, and its own VideosDependencies (whose view model is the app-wide
 * single, so it sees the lists the video screens loaded).
 */
open class BaseActivity : AppCompatActivity() {
    val binding: ViewDataBinding by lazy(BaseActivityBindingProvider(this))
    val diComponent: VideosDependencies by lazy(BaseActivityDiComponentProvider)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
