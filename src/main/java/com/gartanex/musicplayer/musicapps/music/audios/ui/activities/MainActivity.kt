/*
 * Runs the app's main screen. It connects a navigation graph to the bottom bar, routes the back
 * button by the current destination, and turns launch intents into play queues. On the dashboard,
 * a back press either opens an exit dialog with rating stars and a native ad, or falls back to
 * exitApp's press-twice rule; both paths end in the same exit steps. Ad clicks share
 * AdSlots.interstitialAd and AppUtils.adClickCounter: a loaded interstitial is shown, and
 * otherwise clicks are counted until showMainInterstitial requests one. Playback intents are
 * handled on the IO dispatcher, and a handled intent is replaced with an empty one so the next
 * read of the activity's intent finds nothing left to play.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.activities

import android.app.Dialog
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.actions.MusicStateReceiver
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.ui.NavigationUI
import app.ads.InterstitialAdManager
import app.common.ViewHelpers
import ads.AdSlots
import app.entrance.EntranceChoice
import com.google.android.gms.ads.AdRequest
import app.callbacks.InterstitialLoadCallback
import app.callbacks.InterstitialShowCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AdmobExitNativeAds
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.PlaylistSong
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.base.BaseActivity
import com.onesignal.OneSignal
import app.databinding.RateDialogBinding
import extensions.setOnClickAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.rating.ActivityBinder
import app.rating.NavDestinationListener
import app.rating.RatingChangeListener
import app.rating.RatingDialogClickListener
import analytics.AnalyticsLogger
import org.koin.android.ext.android.get
import music.remote.MusicPlayerRemote
import playback.SongProvider
import app.common.AppPrefs
import state.MediaStateHolder
import utils.AppUtils
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess

class MainActivity : BaseActivity() {
    companion object {
        /**
         * Used as the default "position" extra when a playlist, album or artist intent has none,
         * so those queues start at the first song. It is also the last argument given to
         * RatingChangeListener and RatingDialogClickListener.
         */
        const val defaultFlag = 0
        /**
         * Reads an id from the intent, first as a Long extra under key. If that extra is missing
         * or negative, it parses a String extra under fallbackKey instead. For example, with key
         * absent and fallback "42", the result is 42; with fallback "abc", the parse fails, is
         * logged, and the result stays -1. Callers treat any negative result as "no id".
         */
        private fun Intent.readIdExtra(key: String, fallbackKey: String): Long {
            var id = getLongExtra(key, -1)
            // Negative covers both the -1 default for a missing extra and a negative Long that was
            // actually stored.
            if (id < 0) {
                getStringExtra(fallbackKey)?.let { value ->
                    try {
                        id = value.toLong()
                    } catch (ignored: NumberFormatException) {
                        Log.e(
                            "MainActivity",
                            ignored.message ?: "Error"
                        )
                    }
                }
            }
            return id
        }
    }

    /**
     * Time in milliseconds of the press that showed the "click back again" toast. A second press
     * less than 2000 ms after it exits; the initial 0 makes the first press always show the toast.
     */
    var lastBackPressTime = 0L
    /**
     * Keeps a second exit dialog from being built while one is up. It is set when the dialog is
     * built and cleared by the No and Exit buttons.
     */
    var exitDialogShowing = false
    /**
     * Holds the ActivityBinder created for the most recent exit dialog that loaded a native ad; it
     * stays null until such a dialog is shown.
     */
    var adTimer: ActivityBinder? = null
    /**
     * Both are assigned in onCreate. Reading them earlier, for example from onBackPressed or
     * navigateToFeedback, throws UninitializedPropertyAccessException.
     */
    lateinit var navGraph: NavGraph
    lateinit var navController: NavController
    /**
     * Pops the back stack of the controller that AppUtils.findNavController returns; the result is
     * false when there was nothing to pop.
     */
    override fun onSupportNavigateUp(): Boolean {
        return AppUtils.findNavController(this).popBackStack()
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it is started, as the result API requires.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
            // Only when every requested permission is granted is the flag written and the launch
            // intent handled again. A permission absent from the result counts as denied.
            try {
                if (permissions.all { grants[it] == true }) {
                    preferencesRepository.appPreferences().sharedPreferences.edit()
                        .putBoolean("first_time_asking_audio_permission", true).apply()
                    // Captures the current intent in a local, so the coroutine works on that
                    // object even if the activity's intent is replaced before it runs.
                    val launchIntent = intent
                    // Runs on the IO dispatcher because handlePlaybackIntent queries the media
                    // store and content resolver.
                    lifecycleScope.launch(Dispatchers.IO) { handlePlaybackIntent(launchIntent) }
                }
            } catch (e: Exception) {
            }
        }

    val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // Back from the app's settings with RESULT_OK: the permissions are requested again.
            if (result.resultCode == RESULT_OK) {
                try {
                    // Asks again for the same permissions set; the result comes back through
                    // permissionLauncher's callback above.
                    permissionLauncher.launch(permissions)
                } catch (e: Exception) {
                }
            }
        }

    ///////////////////////////////ADS CODE START//////////////////////////

    fun showAdsOnClick() {

        // Set to true on every call, before either branch and before anything that could throw.
        MediaStateHolder.flag.value = true
        try {
            // Create an ad request.

            val adRequest = AdRequest.Builder().build()
            // AdSlots.interstitialAd decides between showing an interstitial now and counting clicks toward loading
            // one. The exit paths set it to null.
            if (AdSlots.interstitialAd != null) {

                // A manager is built for each click that finds a loaded interstitial.
                var mAdsHelper = InterstitialAdManager(this)
                mAdsHelper.showInterstitial(object : InterstitialShowCallback {
                    override fun onAdDismissedFullScreenContent() {
                        // The dismissal callback moves its work into lifecycleScope, so it is
                        // cancelled if the activity is destroyed.
                        lifecycleScope.launch {
                            try {
                                // onPlaybackStopped is called only when the player sheet is
                                // collapsed or hidden, not when it is expanded. The try guards
                                // access to bottomSheetBehavior.
                                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED || bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                                    onPlaybackStopped()
                                }
                            } catch (e: Exception) {
                            }
                            // Playback is restarted only once the activity is at least started,
                            // and only if it is not already playing. This undoes the pause posted
                            // below.
                            lifecycleScope.launchWhenStarted {
                                if (!MusicPlayerRemote.isPlaying) {
                                    MusicPlayerRemote.musicService?.play()
                                }
                            }
                        }
                    }
                })

                // Pause playback shortly after the interstitial is shown
                Handler(Looper.getMainLooper()).postDelayed({
                    // isPlaying is checked when the delayed task fires, 500 ms after the show
                    // request, not at the time of the click.
                    if (MusicPlayerRemote.isPlaying) {
                        MusicPlayerRemote.pauseSong()
                    }
                }, 500)
                // The counter also advances on clicks that show an ad, so it keeps counting toward
                // the next load.
                AppUtils.adClickCounter++
            } else {
                try {
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED || bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                        this.onPlaybackStopped()
                    }
                } catch (e: Exception) {
                }
                // Load a new interstitial once every adClickInterval clicks
                if (AppUtils.adClickCounter >= AppUtils.adClickInterval) {
                    // Resetting to 1 instead of 0 makes a load happen once every adClickInterval
                    // clicks. With an interval of 3, the counter goes 1, 2, 3, and the third click
                    // triggers the load.
                    AppUtils.adClickCounter = 1
                    // This only requests a load. This method shows an ad only on a later call that
                    // finds AdSlots.interstitialAd non-null.
                    showMainInterstitial()
                } else {
                    AppUtils.adClickCounter++

                }
            }


        } catch (e: Exception) {

            // Any exception from the branches above ends the method here and is logged under the
            // AdsInformation tag; the message may be the text "null".
            Log.d("AdsInformation", e.message.toString())

        }

    }

    ///////////////////////////////ADS CODE ENDED//////////////////////////


    fun exitApp(){
        // Press-twice exit. With a press at t=10000 that shows the toast, a press at 11500 (1500
        // ms later) exits. A press at 12500 (2500 ms later) shows the toast again and restarts the
        // window.
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressTime >= 2000) {
            AdSlots.toastText(
                this,
                Toast.LENGTH_SHORT,
                "Please click back again to exit"
            )
            lastBackPressTime = currentTime
        } else {
            // The exit steps are shared with the exit dialog's button: set the exit flag, stop the
            // service, clear AdSlots.interstitialAd, remove the task, and kill the process. exitProcess ends the
            // process, so nothing after it runs.
            AppPrefs.setExitFlag(1)
            stopService()
            AdSlots.interstitialAd = null
            this.finishAndRemoveTask()
            exitProcess(0)
        }
    }


    /**
     * Acts only while the dashboard is the current destination; from anywhere else it does
     * nothing. A failed navigation is caught and ignored.
     */
    fun navigateToFeedback() {
        val currentDestinationId = navController.currentDestination?.id
        if (currentDestinationId == R.id.dashboardFragment) {


            try {
                val navAction =
                    ActionOnlyNavDirections(
                        R.id.action_global_fragmentFeedback
                    )
                navController.navigate(navAction)

            } catch (e: Exception) {

            }

        }
    }


    /**
     * Requests an interstitial with the music-click ad unit, AppUtils.interstitialAdSetting, the
     * ad-free flag and a connectivity flag. The callback is an empty object, so only the
     * interface's default methods run.
     */
    fun showMainInterstitial() {

        Log.d(
            "AdsInformation",
            "Call Admob Main Interstitial"
        )
        val adsHelper = InterstitialAdManager(this)
        adsHelper.loadInterstitial(
            getString(R.string.admob_inter_music_click),
            AppUtils.interstitialAdSetting,
            AppPrefs.isAdFree(),
            (getSystemService(
                CONNECTIVITY_SERVICE
            ) as ConnectivityManager).run {
                // Connectivity is true only when the active network reports a cellular, Wi-Fi, VPN
                // or Ethernet transport. With no active network or no capabilities, the chain
                // yields null, and the elvis turns it into false.
                activeNetwork?.let { getNetworkCapabilities(it) }?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            } ?: false,
            object : InterstitialLoadCallback {}
        )
    }


    /**
     * Runs on each resume. The receiver is registered only once per activity instance, while the
     * listener notification, the panel refresh and the intent check repeat every time.
     */
    override fun onResumeSetup() {
        if (!receiverRegistered) {
            receiver =
                MusicStateReceiver(this)
            val filter = IntentFilter()
            filter.addAction("com.gartanex.musicplayer.musicapps.music.playstatechanged")
            filter.addAction("com.gartanex.musicplayer.musicapps.music.shufflemodechanged")
            filter.addAction("com.gartanex.musicplayer.musicapps.music.repeatmodechanged")
            filter.addAction("com.gartanex.musicplayer.musicapps.music.metachanged")
            filter.addAction("com.gartanex.musicplayer.musicapps.music.queuechanged")
            filter.addAction("com.gartanex.musicplayer.musicapps.music.mediastorechanged")
            filter.addAction("com.gartanex.musicplayer.musicapps.music.favoritestatechanged")
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver, so
            // only the app's own state-change actions listed above reach it.
            ContextCompat.registerReceiver(
                this, receiver,
                filter, ContextCompat.RECEIVER_NOT_EXPORTED
            )

            // Without this flag, every later resume would register another receiver for the same
            // actions.
            receiverRegistered = true
        }
        // Every registered listener gets onServiceConnected on each resume, not only on the first
        // one.
        for (listener in listeners) {
            listener.onServiceConnected()
        }
        BaseActivity.refreshPanelState(
            this,
            false
        )
        // With no intent, the playback step is skipped; the receiver, listeners and panel are
        // already handled above.
        if (intent == null) {
            return
        }
        if (this.isPlaybackIntentPending()) {
            // Captured for the same reason as in permissionLauncher: the coroutine keeps this
            // intent even if setIntent runs meanwhile.
            val queue = intent
            lifecycleScope.launch(Dispatchers.IO) {
                handlePlaybackIntent(queue)
            }
        }
    }


    /**
     * There are four routes. Listed screens pop straight back. Album and artist details collapse
     * an expanded player first. The dashboard collapses, asks before exiting, or uses the
     * press-twice exit. Any other destination collapses or uses the default back behavior.
     */
    override fun onBackPressed() {
        val currentDestinationId =
            navController.currentDestination?.id
        when (currentDestinationId) {
            // These destinations pop even when the player sheet is expanded; the sheet is left as
            // it is.
            R.id.themeFragment,
            R.id.searchFragment,
            R.id.settingsFragment,
            R.id.languageFragment,
            R.id.premiumPrivacyFragment,
            R.id.feedbackFragment,
            R.id.playing_queue_fragment,
            R.id.fragmentVideos,
            R.id.fragmentSearchVideos,
            R.id.fragmentFolderVideos,
            R.id.fragmentVideoDetails,
            R.id.fragmentSongDetails,
            R.id.fragmentEqualizer,
            R.id.playlistDetailsFragment,
            R.id.premiumDarkFragment,
            R.id.premiumLightFragment,
            R.id.premiumPromotionalFragment -> {
                navController.popBackStack()
            }

            // One press collapses an expanded player; a second press leaves the screen.
            R.id.albumDetailsFragment, R.id.artistDetailsFragment -> {
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    collapsePlayer()
                } else {
                    navController.popBackStack()
                }
            }

            R.id.dashboardFragment -> {
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    collapsePlayer()
                    return
                }
                // The dialog is offered while "first_time_exit_ad" is true, its default. When it
                // is false, the dashboard uses exitApp's press-twice rule instead.
                if (videosDependencies.settings().sharedPreferences.getBoolean("first_time_exit_ad", true)) {
                    // If the flag is still set from an earlier dialog, the back press goes to
                    // exitApp instead of building a second dialog.
                    if (!exitDialogShowing) {
                        exitDialogShowing = true

                        val dialog = Dialog(this)
                        val binding: RateDialogBinding =
                            DataBindingUtil.inflate(
                                LayoutInflater.from(this),
                                R.layout.dialog_exit,
                                null,
                                false
                            )

                        val layoutParams: ViewGroup.LayoutParams
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // requestWindowFeature has to run before setContentView; the platform
                        // rejects feature requests once content has been added.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setCanceledOnTouchOutside(false)
                        // Neither back nor an outside touch closes the dialog, so only the No and
                        // Exit buttons, or the listeners given the dialog, can end it.
                        dialog.setCancelable(false)
                        dialog.setContentView(binding.root)

                        binding.contentLayout.requestLayout()
                        layoutParams =
                            binding.contentLayout.layoutParams
                        // The width is read from display 0. If that display is missing, or the
                        // lookup throws and is logged, 350 px is used.
                        val screenWidth = try {
                            val display = ContextCompat.getSystemService(this, DisplayManager::class.java)
                                ?.getDisplay(0)
                            if (display != null) {
                                createDisplayContext(display).resources.displayMetrics.widthPixels
                            } else {
                                350
                            }
                        } catch (e: Exception) {
                            AnalyticsLogger.logError("getScreenWidth", e)
                            350
                        }
                        // The content takes 95% of the width. For example, 1080 px gives 1026, and
                        // the 350 px fallback gives 332 after toInt truncates 332.5.
                        layoutParams.width = (screenWidth * 0.95).toInt()

                        val exitTitle = binding.titleText
                        val noButton = binding.btnCancel
                        val exitButton = binding.btnExit

                        if (videosDependencies.settings().sharedPreferences.getBoolean("first_time_exit_ad", true)) {
                            // Same transport test as in showMainInterstitial: true only for
                            // cellular, Wi-Fi, VPN or Ethernet on the active network.
                            val isInternetConnected =
                                (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).run {
                                    activeNetwork?.let { getNetworkCapabilities(it) }?.run {
                                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                                hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                                                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                    }
                                } ?: false

                            // A native ad and the countdown are set up only when online and not
                            // ad-free. Otherwise both buttons are shown at once and the timer area
                            // is hidden.
                            if (isInternetConnected && !AppPrefs.isAdFree()) {
                                val adsHelper =
                                    AdmobExitNativeAds()
                                adsHelper.loadNativeAd(
                                    this,
                                    binding.adsPlaceHolder,
                                    getString(R.string.admob_native_exit),
                                    AppUtils.nativeExitAdSetting,
                                    AppPrefs.isAdFree(),
                                    (getSystemService(
                                        CONNECTIVITY_SERVICE
                                    ) as ConnectivityManager).run {
                                        activeNetwork?.let { getNetworkCapabilities(it) }?.run {
                                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                                    hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                                                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                        }
                                    } ?: false,
                                    { }
                                )

                                Log.d(
                                    "AdsInformation",
                                    "initAdTimer"
                                )

                                // A new ActivityBinder is made for each dialog, so the isRunning
                                // check below always sees a fresh instance.
                                val timer = ActivityBinder(
                                    binding,
                                    this
                                )
                                adTimer = timer
                                // Start the ad countdown if it is not running yet
                                if (!timer.isRunning) {
                                    // Marks the timer running and zeroes its elapsed time, then
                                    // sends its handler a message with what = 1. The !! throws if
                                    // handler is null.
                                    timer.isRunning = true
                                    timer.elapsedTime = 0L
                                    timer.handler!!.sendMessage(timer.handler!!.obtainMessage(1))
                                }
                            } else {
                                noButton.visibility = View.VISIBLE
                                exitButton.visibility = View.VISIBLE
                                binding.adTimerLayout.visibility = View.GONE
                            }
                        } else {
                            noButton.visibility = View.VISIBLE
                            exitButton.visibility = View.VISIBLE
                            binding.adTimerLayout.visibility = View.GONE
                        }

                        // A shared mutable float holder, starting at 0f. The rating-bar listener
                        // and the title click listener read and write the same value through it.
                        val rating = Ref.FloatRef()
                        val ratingListener = RatingChangeListener(
                            rating,
                            binding,
                            this,
                            defaultFlag
                        )

                        binding.ratingBar.setOnRatingBarChangeListener(ratingListener)
                        val OnClickListener = RatingDialogClickListener(
                            rating,
                            this,
                            dialog,
                            defaultFlag
                        )

                        exitTitle.setOnClickListener(OnClickListener)

                        // Closes the dialog and clears the flag, so the next back press on the
                        // dashboard can build a new dialog.
                        noButton.setOnClickAction {
                            exitDialogShowing = false
                            dialog.dismiss()
                        }

                        // Runs exitApp's exit steps right away, without the press-twice window.
                        exitButton.setOnClickAction {
                            exitDialogShowing = false
                            AppPrefs.setExitFlag(1)
                            AdSlots.interstitialAd = null
                            stopService()
                            finishAndRemoveTask()
                            exitProcess(0)
                        }

                        dialog.show()
                    } else {
                        exitApp()
                    }
                } else {
                    exitApp()
                }

            }

            else -> {
                // Same collapse-first rule as the detail screens; otherwise the activity's default
                // back handling runs.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    collapsePlayer()
                    return
                }
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Ensure system bars are shown at the proper size for both gestural and three-button navigation modes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For R and above: Use WindowInsetsController
            androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, true)
            val insetsController = window.insetsController
            insetsController?.show(WindowInsets.Type.systemBars())
        } else {
            // For versions below R: Our old way
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            @Suppress("DEPRECATION")
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }


        // The controller and graph are set up before anything else that reads navController.
        navController = AppUtils.findNavController(this)
        navGraph = navController.navInflater.inflate(R.navigation.main_graph)
        navController.setGraph(navGraph, null)
        // The second setGraph passes the launch intent's extras as arguments to the start
        // destination.
        navController.setGraph(navGraph, intent.extras)

        val bottomNavBar = binding.bottomNav
        // Binds the bottom bar to the controller, so choosing a tab navigates to the matching
        // destination and tracks it.
        NavigationUI.setupWithNavController(bottomNavBar, navController)


        // When the entrance choice is 2, the videos tab is selected once. Resetting it to -1 keeps the selection
        // from repeating on a later onCreate.
        if (EntranceChoice.choice == 2) {

            binding.bottomNav.selectedItemId = R.id.fragmentVideos
            EntranceChoice.choice = -1
        }
        navController.addOnDestinationChangedListener(NavDestinationListener(this))
        // The notification prompt waits until the activity is resumed; anything it throws is
        // caught and ignored.
        lifecycleScope.launchWhenResumed {
                try {
                    OneSignal.promptForPushNotifications(false, null)
                } catch (e: Exception){

                }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Both conditions are needed: an "expand_panel" extra that is a Boolean true, and the
            // "expand_now_playing_panel" preference, which defaults to false. A non-Boolean extra
            // counts as false.
            if ((intent.extras?.get("expand_panel") as? Boolean ?: false) && AppPrefs.preferences.getBoolean(
                    "expand_now_playing_panel", false
                )
            ) {
                playerPanel.bringToFront()
                onPlaybackStopped()

                // The extra is removed from the delivered intent only. This method does not call
                // setIntent, so the activity's own intent is left unchanged.
                intent.removeExtra("expand_panel")
            }
        }
    }

    /**
     * The play-from-search action is checked first. The URI branch then runs independently of it,
     * and the playlist, album and artist MIME types are tried only when the URI is null or empty.
     * Whenever a branch plays something, the activity's intent is replaced with an empty one.
     */
    private suspend fun handlePlaybackIntent(intent: Intent) {
        var uri = intent.data
        val mimeType = intent.type
        var handled = false


        val action = intent.action
        if (action != null && action == MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH) {
            // The !! means a search-play intent without extras throws here.
            val extras = intent.extras!!
            val query = extras.getString(SearchManager.QUERY)
            val artistName = extras.getString(MediaStore.EXTRA_MEDIA_ARTIST)
            val albumName = extras.getString(MediaStore.EXTRA_MEDIA_ALBUM)
            val titleName = extras.getString(MediaStore.EXTRA_MEDIA_TITLE)

            var songs: List<Song> = listOf()
            // The lookups go from most to least specific: artist+album+title, artist+title,
            // album+title, artist, album, title, and finally the free query as artist, album, then
            // title. Each step runs only if the ones before found nothing. For example, artist "Y"
            // and title "X" with no album skip the first step and are matched by the second.
            if (artistName != null && albumName != null && titleName != null) {
                songs = SongProvider.repository().songs(
                    SongProvider.repository().makeSongCursor(
                        "lower(artist) = ? AND lower(album) = ? AND lower(title) = ?",
                        arrayOf(artistName.lowercase(), albumName.lowercase(), titleName.lowercase())
                    )
                )
            }

            if (songs.isEmpty()) {
                if (artistName != null && titleName != null) {
                    songs = SongProvider.repository().songs(
                        SongProvider.repository().makeSongCursor(
                            "lower(artist) = ? AND lower(title) = ?",
                            arrayOf(artistName.lowercase(), titleName.lowercase())
                        )
                    )
                }

                if (songs.isEmpty()) {
                    if (albumName != null && titleName != null) {
                        songs = SongProvider.repository().songs(
                            SongProvider.repository().makeSongCursor(
                                "lower(album) = ? AND lower(title) = ?",
                                arrayOf(albumName.lowercase(), titleName.lowercase())
                            )
                        )
                    }

                    if (songs.isEmpty()) {
                        if (artistName != null) {
                            songs = SongProvider.repository().songs(
                                SongProvider.repository().makeSongCursor("lower(artist) = ?", arrayOf(artistName.lowercase()))
                            )
                        }

                        if (songs.isEmpty()) {
                            if (albumName != null) {
                                songs = SongProvider.repository().songs(
                                    SongProvider.repository().makeSongCursor("lower(album) = ?", arrayOf(albumName.lowercase()))
                                )
                            }

                            if (songs.isEmpty()) {
                                if (titleName != null) {
                                    songs = SongProvider.repository().songs(
                                        SongProvider.repository().makeSongCursor("lower(title) = ?", arrayOf(titleName.lowercase()))
                                    )
                                }

                                if (songs.isEmpty()) {
                                    if (query != null) {
                                        songs = SongProvider.repository().songs(
                                            SongProvider.repository().makeSongCursor("lower(artist) = ?", arrayOf(query.lowercase()))
                                        )
                                    }
                                    if (songs.isEmpty() && query != null) {
                                        songs = SongProvider.repository().songs(
                                            SongProvider.repository().makeSongCursor("lower(album) = ?", arrayOf(query.lowercase()))
                                        )
                                    }
                                    if (songs.isEmpty() && query != null) {
                                        songs = SongProvider.repository().songs(
                                            SongProvider.repository().makeSongCursor("lower(title) = ?", arrayOf(query.lowercase()))
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // In playbackMode 1 the matches are appended to the queue. In any other mode,
            // including when there is no service (treated as 0), they replace it starting at index
            // 0. An empty result still reaches these calls.
            if ((MusicPlayerRemote.musicService?.playbackMode ?: 0) == 1) {
                MusicPlayerRemote.enqueue(songs)
            } else {
                MusicPlayerRemote.openQueue(
                    0,
                    songs,
                    true
                )
            }

            handled = true
        }
        // handled is set for any non-empty URI, even when the service is null and nothing is
        // opened, so the intent is cleared either way.
        if (uri != null && uri.toString().isNotEmpty()) {
            if (MusicPlayerRemote.musicService != null) {
                try {
                    var songs: List<Song>? = null
                    if (uri.scheme != null && uri.authority != null && uri.scheme == "content") {
                        val songId = when (uri.authority) {
                            "com.android.providers.media.documents" -> MusicPlayerRemote.getSongIdFromMediaProvider(uri)
                            "media" -> uri.lastPathSegment
                            else -> null
                        }
                        if (songId != null) {
                            songs = MusicPlayerRemote.songRepository.songsById(songId)
                        }
                    }
                    if (songs == null || songs.isEmpty()) {
                        var songFile: File? = null
                        if (uri.authority != null && uri.authority == "com.android.externalstorage.documents") {
                            // The external-storage document path is split at its first colon, and
                            // the rest is used relative to the storage root. For example,
                            // "/document/primary:Music/a.mp3" gives "Music/a.mp3".
                            val songPath = uri.path?.let { Regex(":").split(it, 2)[1] }
                            if (songPath != null) {
                                songFile = File(Environment.getExternalStorageDirectory(), songPath)
                            }
                        }
                        if (songFile == null) {
                            // Resolve the file path through the content resolver
                            var filePath: String? = null
                            try {
                                var cursor: Cursor? = null
                                try {
                                    // The "_data" column is read from the first row. A failure is
                                    // printed, and the finally block closes the cursor in every
                                    // case.
                                    cursor = contentResolver.query(uri, arrayOf("_data"), null, null, null)
                                    if (cursor != null && cursor.moveToFirst()) {
                                        filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                } finally {
                                    cursor?.close()
                                }
                            } catch (e: Exception) {
                            }
                            if (filePath != null) {
                                songFile = File(filePath)
                            }
                        }
                        // As a last resort, the URI's own path is used as the file path.
                        if (songFile == null && uri.path != null) {
                            songFile = File(uri.path!!)
                        }
                        if (songFile != null) {
                            val repository = MusicPlayerRemote.songRepository
                            // Looks the file up by absolute path with ignoreBlacklist = true; this
                            // lookup is used only when no id lookup found songs.
                            songs = repository.songs(
                                repository.makeSongCursor(
                                    "_data=?",
                                    arrayOf(songFile.absolutePath),
                                    ignoreBlacklist = true
                                )
                            )
                        }
                    }
                    if (songs != null && songs.isNotEmpty()) {
                        MusicPlayerRemote.openQueue(0, songs, true)
                    } else {
                        try {
                            // This method runs on the IO dispatcher, so the toast is posted with
                            // runOnUiThread.
                            runOnUiThread { AdSlots.toast(this, R.string.unplayable_file, Toast.LENGTH_SHORT) }
                        } catch (e: Exception) {
                            ViewHelpers.logError(MusicPlayerRemote, "The file is not listed in the media store")
                        }
                    }
                } catch (e: Exception) {
                }
            }
            handled = true
        } else if (mimeType == MediaStore.Audio.Playlists.CONTENT_TYPE) {
            // A negative id leaves handled false, so the intent is kept and checked again on the
            // next resume.
            val id = intent.readIdExtra("playlistId", "playlist")
            if (id >= 0) {
                val position = intent.getIntExtra(
                    "position",
                    defaultFlag
                )
                // The Context is resolved through Koin's get().
                val context: Context = get()
                val songs = ArrayList<PlaylistSong>()
                val cursor: Cursor? = try {
                    // Lists the playlist's members where the is_music column is true, ordered by
                    // play_order. A SecurityException gives a null cursor, so an empty queue is
                    // opened and the intent still counts as handled.
                    context.contentResolver.query(
                        MediaStore.Audio.Playlists.Members.getContentUri("external", id),
                        arrayOf(
                            "audio_id", "title", "track", "year", "duration", "_data",
                            "date_modified", "album_id", "album", "artist_id", "artist", "_id", "composer",
                            "album_artist"
                        ),
                        "is_music",
                        null,
                        "play_order"
                    )
                } catch (e: SecurityException) {
                    null
                }
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // One PlaylistSong per row. The playlist id goes in beside the row's own
                        // "_id", and composer and album artist may be null.
                        songs.add(
                            PlaylistSong(
                                AppUtils.cursorLong(cursor, "audio_id"),
                                AppUtils.cursorString(cursor, "title"),
                                AppUtils.cursorInt(cursor, "track"),
                                AppUtils.cursorInt(cursor, "year"),
                                AppUtils.cursorLong(cursor, "duration"),
                                AppUtils.cursorString(cursor, "_data"),
                                AppUtils.cursorLong(cursor, "date_modified"),
                                AppUtils.cursorLong(cursor, "album_id"),
                                AppUtils.cursorString(cursor, "album"),
                                AppUtils.cursorLong(cursor, "artist_id"),
                                AppUtils.cursorString(cursor, "artist"),
                                id,
                                AppUtils.cursorLong(cursor, "_id"),
                                AppUtils.cursorStringOrNull(cursor, "composer"),
                                AppUtils.cursorStringOrNull(cursor, "album_artist")
                            )
                        )
                    } while (cursor.moveToNext())
                }
                cursor?.close()
                MusicPlayerRemote.openQueue(position, songs, true)
                handled = true
            }

        } else if (mimeType == MediaStore.Audio.Albums.CONTENT_TYPE) {
            val id = intent.readIdExtra("albumId", "album")

            if (id >= 0) {
                val position = intent.getIntExtra(
                    "position",
                    defaultFlag
                )
                // Album songs come from the album repository of libraryViewModel and start at the
                // "position" extra, which defaults to 0.
                val songs: List<Song> = libraryViewModel.repository.albumRepository.album(id).songs
                MusicPlayerRemote.openQueue(position, songs, true)
                handled = true
            }
        } else if (mimeType == MediaStore.Audio.Artists.CONTENT_TYPE) {
            val id = intent.readIdExtra("artistId", "artist")
            if (id >= 0) {
                val position = intent.getIntExtra(
                    "position",
                    defaultFlag
                )
                // Artist songs are loaded the same way, from the artist repository.
                val songs: List<Song> = libraryViewModel.repository.artistRepository.artist(id).songs
                MusicPlayerRemote.openQueue(position, songs, true)
                handled = true
            }
        }

        if (handled) {
            // A blank Intent has no data, type or action, so a later call on it matches none of
            // the branches above.
            setIntent(Intent())
        }
    }
}
