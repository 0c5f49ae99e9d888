package com.gartanex.musicplayer.musicapps.music.audios.ui.activities.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import app.actions.BottomSheetListener
import app.actions.InAppReviewListener
import app.actions.InsetsListener
import app.actions.MusicStateReceiver
import app.actions.ServiceActivity
import app.actions.ViewStubInflateListener
import app.dialogs.NullChecks
import events.ActivityLifecycleListener
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.PlaylistViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import music.remote.MusicPlayerRemote
import org.koin.androidx.viewmodel.ext.android.viewModel
import videos.di.VideosDependencies

/**
 * Base of the main screen: the layout with the navigation host, bottom navigation and the player
 * sheet (mini player + now-playing screen), the service events fanned out to the listeners, the
 * exit/ad/review state shared with the dialogs and the permission check.
 */
abstract class BaseActivity : ServiceActivity() {
    companion object {
        /** Last known state of the player sheet (a BottomSheetBehavior state). */
        @JvmField
        var sheetState: Int = BottomSheetBehavior.STATE_HIDDEN

        /**
         * Shows the player sheet collapsed (mini player) while the queue holds songs, and hides
         * it when the queue is empty or [hide] is set.
         */
        @JvmStatic
        fun refreshPanelState(activity: BaseActivity, hide: Boolean) {
            if (hide || MusicPlayerRemote.queue.isEmpty()) {
                activity.miniPlayerVisible = false
                activity.binding.container.visibility = View.GONE
                activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                activity.inflatePlayerStubs()
                activity.miniPlayerVisible = true
                activity.binding.container.visibility = View.VISIBLE
                if (activity.bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                    activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            sheetState = activity.bottomSheetBehavior.state
        }
    }

    lateinit var binding: MainScreenBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    /** Latest window insets, kept by [InsetsListener]. */
    @JvmField
    var windowInsets: WindowInsetsCompat? = null

    /** Set while the mini player is shown (the queue holds songs). */
    @JvmField
    var miniPlayerVisible = false

    /** Exit dialog with the rating bar: shown on back from the dashboard while this holds. */
    @JvmField
    var firstTimeExitAd = true

    @JvmField
    var adOpened = false

    @JvmField
    var adLoaded = false

    /** An action waits for the ad to close; [adClosedState] then turns true. */
    @JvmField
    var pendingAction = false

    @JvmField
    val adClosedState = MutableLiveData<Boolean>()

    @JvmField
    var reviewInfo: ReviewInfo? = null

    @JvmField
    val reviewManagerLazy: Lazy<ReviewManager> = lazy { ReviewManagerFactory.create(this) }

    val libraryViewModel: PlaylistViewModel by viewModel()

    val preferencesRepository = PreferencesRepository(videosDependencies)

    /** Same repository under the name the dashboard uses. */
    val prefsProvider: PreferencesRepository
        get() = preferencesRepository

    /** The player-state receiver (the field of [ServiceActivity]). */
    var receiver: MusicStateReceiver?
        get() = mediaReceiver
        set(value) {
            mediaReceiver = value
        }

    val playerPanel: View
        get() = binding.container

    private var playerStubsInflated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setOnApplyWindowInsetsListener(InsetsListener(this))
        bottomSheetBehavior = BottomSheetBehavior.from(binding.container)
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetListener(this))
        // The player sheet follows the queue: shown once it holds songs, hidden when it is emptied.
        listeners.add(object : ActivityLifecycleListener {
            override fun onServiceConnected() {}
            override fun onServiceDisconnected() {}
            override fun onQueueChanged() {
                refreshPanelState(this@BaseActivity, false)
            }
            override fun onPlayingMetaChanged() {}
            override fun onPlayStateChanged() {}
            override fun onRepeatModeChanged() {}
            override fun onShuffleModeChanged() {}
            override fun onMediaStoreChanged() {}
            override fun onFavoriteStateChanged() {}
        })
        firstTimeExitAd = preferencesRepository.appPreferences().sharedPreferences
            .getBoolean("first_time_exit_ad", true)
        try {
            reviewManagerLazy.value.requestReviewFlow().addOnCompleteListener(InAppReviewListener(this, 0))
        } catch (e: Exception) {
        }
    }

    /**
     * The player sheet's views are inflated once, the first time the sheet is shown. Its fragments
     * come up after the service was bound, so they are told of the connection then.
     */
    fun inflatePlayerStubs() {
        if (playerStubsInflated) return
        playerStubsInflated = true
        val earlier = ArrayList(listeners)
        binding.panelStub.setOnInflateListener(ViewStubInflateListener(this, 0))
        binding.panelStub.inflate()
        if (MusicPlayerRemote.service != null) listeners.filter { it !in earlier }.forEach { it.onServiceConnected() }
    }

    fun getStubs(): PlayerStubs =
        PlayerStubs(findViewById<ViewStub>(R.id.firstStub), findViewById<ViewStub>(R.id.secondStub))

    fun getBottomBar(): BottomNavigationView = binding.bottomNav

    fun getBottomNavigationView(): BottomNavigationView = binding.bottomNav

    fun getTopBar(): View = binding.topBar

    /**
     * Full-screen destinations: the mini player is hidden and navigation stays blocked until another
     * destination clears it and shows the mini player again (while [miniPlayerVisible]).
     */
    fun resetNavigationState() {
        NullChecks.navigationBlocked = true
        binding.container.visibility = View.GONE
    }

    /** Runtime permission check: true when every media permission the app needs is granted. */
    open fun isNavigationEnabled(): Boolean = hasAllPermissions()

    /** The launch intent is handled once the media permissions are granted. */
    fun isPlaybackIntentPending(): Boolean = hasAllPermissions()

    /** The music service is bound: shows the player sheet for a non-empty queue, then [onResumeSetup]. */
    final override fun onServiceConnected() {
        onResumeSetup()
    }

    open fun onResumeSetup() {
        for (listener in listeners) {
            listener.onServiceConnected()
        }
        refreshPanelState(this, false)
    }

    override fun onFavoriteStateChanged() {
        for (listener in listeners) {
            listener.onFavoriteStateChanged()
        }
    }

    fun collapsePlayer() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun collapsePanel() = collapsePlayer()

    /** Opens the now-playing screen (the player sheet expanded). */
    fun onPlaybackStopped() {
        inflatePlayerStubs()
        binding.container.visibility = View.VISIBLE
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** Stops playback: pauses and hides the sheet, whose hidden state clears the queue. */
    fun stopPlayback() {
        MusicPlayerRemote.pausePlayback()
        refreshPanelState(this, true)
    }

    fun stopService() {
        stopService(Intent(this, MusicService::class.java))
    }

    open fun showExitDialog() {
        onBackPressed()
    }

    /** Fades the mini player out and slides the bottom navigation away while the sheet expands. */
    fun setSlideOffset(offset: Float) {
        val miniPlayer = findViewById<View>(R.id.miniPlayerFrame)
        if (miniPlayer != null) {
            miniPlayer.alpha = 1f - offset
            miniPlayer.visibility = if (offset >= 1f) View.GONE else View.VISIBLE
        }
        binding.bottomNav.translationY = binding.bottomNav.height * offset.coerceIn(0f, 1f)
    }

    fun setPlayerCollapsed(collapsed: Boolean) {
        sheetState = if (collapsed) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
        binding.bottomNav.translationY = if (collapsed) 0f else binding.bottomNav.height.toFloat()
    }

    /** The app preferences (Koin) under the names the screens use. */
    class PreferencesRepository(private val dependencies: VideosDependencies) {
        fun appPreferences() = dependencies.settings

        fun prefs() = appPreferences()
    }
}
