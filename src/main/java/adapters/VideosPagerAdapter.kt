/*
 * Hands a ViewPager two pages by position, building a new fragment on each getItem call: position
 * 0 is the all-videos list and any other position is the folder list, with titles taken from
 * string resources.
 */
package adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentAllVideos
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentFolders

/**
 * The two tabs of the videos screen: every video, then the folders. Only the visible tab is
 * resumed.
 */
class VideosPagerAdapter(private val context: Context?, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) FragmentAllVideos() else FragmentFolders()

    /**
     * With a null context no string can be read, so the title is null. Position 0 gets the videos
     * title and any other position gets the folders title.
     */
    override fun getPageTitle(position: Int): CharSequence? =
        context?.getString(if (position == 0) R.string.videos_tab_videos else R.string.videos_tab_folders)
}
