/*
 * Shows details for the song passed in the navigation arguments. On view creation it sizes the
 * title view, passes a theme flag and the song into the binding, fills in the file size and
 * duration, and makes the back button navigate up.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.details

import androidx.navigation.fragment.navArgs
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.utils.MediaUtils
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.BaseFragment
import app.databinding.FragmentSongDetailsBinding
import extensions.setOnClickAction
import java.io.File
import navargs.FragmentSongDetailsArgs
import app.common.AppPrefs
import utils.ScreenMetrics

class FragmentSongDetails : BaseFragment<FragmentSongDetailsBinding>(R.layout.fragment_song_details) {

    private val navArgs by navArgs<FragmentSongDetailsArgs>()

    override fun onPauseFragment() {}

    override fun onViewCreatedOneTime() {
        mBinding!!.tvTitle.requestLayout()
        // Both sizes come from the screen width: at 1080 px wide, the view is 972 px wide and 378
        // px tall.
        mBinding!!.tvTitle.layoutParams.width =
            (ScreenMetrics.width(requireActivity()) * 0.90).toInt()
        mBinding!!.tvTitle.layoutParams.height =
            (ScreenMetrics.width(requireActivity()) * 0.35).toInt()

        mBinding!!.apply {
            // Themes 0 and 6–9 give false; every other theme gives true.
            val isLightTheme = when (AppPrefs.getSelectedTheme()) {
                6, 7, 8, 9  -> false
                0  -> false
                else -> {
                    true
                }
            }

            this.isLight = isLightTheme

            song = navArgs.song

            // File.length returns 0 for a missing file, so that case shows "0 MB".
            val size = File(navArgs.song.data).length()
            
          // Integer division truncates: 5,500,000 bytes / 1,048,576 = 5, shown as "5 MB".
          tvSize.text = "${(size / (1024 * 1024))} MB"
            try {
                tvDuration.text = MediaUtils.formatDuration(navArgs.song.duration)
            } catch (e: Exception) {
                // Used if formatting the duration throws.
                tvDuration.text = "00:00"
            }
            btnBack.setOnClickAction {
                navigateUp()
            }
        }
    }

    override fun navigateUp() {
        navigateUpFrom(R.id.fragmentSongDetails)
    }
}
