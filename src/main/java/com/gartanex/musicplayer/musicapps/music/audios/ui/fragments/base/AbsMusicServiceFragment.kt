package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.actions.ServiceActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.LibraryViewModel
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.PlaylistViewModel
import events.ActivityLifecycleListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Base of the music screens that follow the music service: while attached it is registered with
 * the hosting [ServiceActivity], which forwards the service events to the hooks below.
 */
open class AbsMusicServiceFragment(@LayoutRes layoutId: Int) : Fragment(layoutId), ActivityLifecycleListener {

    /** The hosting activity while attached to a ServiceActivity, else null. */
    var serviceActivity: ServiceActivity? = null
        private set

    /** The library view model shared by all screens of the hosting activity. */
    private val sharedLibraryViewModel: LibraryViewModel by activityViewModel()

    fun libraryViewModel(): LibraryViewModel = sharedLibraryViewModel

    fun viewModel(): LibraryViewModel = sharedLibraryViewModel

    fun albumsViewModel(): LibraryViewModel = sharedLibraryViewModel

    fun getPlaylistViewModel(): PlaylistViewModel = sharedLibraryViewModel

    fun mainActivity(): MainActivity = requireActivity() as MainActivity

    fun getMainActivity(): MainActivity = mainActivity()

    fun requireMainActivity(): MainActivity = mainActivity()

    fun hostActivity(): MainActivity = mainActivity()

    fun getHostActivity(): MainActivity = mainActivity()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        serviceActivity = context as? ServiceActivity
        serviceActivity?.listeners?.add(this)
    }

    override fun onDetach() {
        serviceActivity?.listeners?.remove(this)
        serviceActivity = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        onResumeSetup()
    }

    /** Runs on every resume. */
    open fun onResumeSetup() {}

    /** The playing queue changed; called from [onQueueChanged]. */
    open fun onServiceQueueChanged() {}

    override fun onServiceConnected() {}
    override fun onServiceDisconnected() {}
    override fun onQueueChanged() {
        onServiceQueueChanged()
    }
    /** The playing song goes among the recently played; the player screen does it, on each new song. */
    open fun addRecentSongs() {}

    override fun onPlayingMetaChanged() {
        addRecentSongs()
    }
    override fun onPlayStateChanged() {}
    override fun onRepeatModeChanged() {}
    override fun onShuffleModeChanged() {}
    override fun onMediaStoreChanged() {}
    override fun onFavoriteStateChanged() {}
}
