/*
 * Shows the details of the video passed in as a navigation argument. initialize sizes the video
 * container from the screen width, picks the dark or light binding from the saved theme, binds the
 * video and makes the back button pop this destination.
 */
package com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos

import androidx.navigation.fragment.navArgs
import app.common.AppPrefs
import app.databinding.FragmentVideoDetailsBinding
import app.video.callbacks.FragmentVideoDetailsArgs
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base.BaseFragment
import extensions.setOnClickAction

class FragmentVideoDetails :
    BaseFragment<FragmentVideoDetailsBinding>(R.layout.fragment_video_details) {

    private val navArgs: FragmentVideoDetailsArgs by navArgs()

    override fun initialize() {
        binding.videoContainer.requestLayout()
        binding.videoContainer.layoutParams.width =
            (resources.displayMetrics.widthPixels * 0.9).toInt()
        // Both sides come from the screen width. On a 1080-pixel-wide screen the container is 972
        // by 378 pixels.
        binding.videoContainer.layoutParams.height =
            (resources.displayMetrics.widthPixels * 0.35).toInt()

        // Themes 0 and 6..9 are the light themes
        binding.setIsDark(AppPrefs.getSelectedTheme() !in listOf(0, 6, 7, 8, 9))
        binding.setVideo(navArgs.videoItem)
        binding.btnBack.setOnClickAction { onBackNavigated() }
    }


    override fun setupViews() {
    }

    override fun onBackNavigated() {
        popFrom(R.id.fragmentVideoDetails)
    }


}
