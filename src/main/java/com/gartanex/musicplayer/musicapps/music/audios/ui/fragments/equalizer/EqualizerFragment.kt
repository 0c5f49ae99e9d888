/*
 * Runs the player's audio effects screen: five equalizer band bars with presets, plus bass boost,
 * virtualizer and loudness knobs. All of these act on effect objects created on the player's audio
 * session and kept on MusicPlayerRemote. onViewCreatedOneTime builds the preset list, creates the
 * effects and maps their levels onto the bars and knobs. It also restores the on/off switch, which
 * enableEqualizer and disableEqualizer apply to both the effects and the widgets. A locked preset
 * opens a premium dialog that shows a loading dialog, starts a ten second timeout and loads a
 * rewarded ad. The timeout and the ad callbacks share isAdSkipped and isTimerRunning to decide
 * which one wins.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.equalizer

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import android.media.audiofx.Virtualizer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.util.Log
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.ui.adapters.PresetAdapter

import ads.RewardedAds

import analytics.AnalyticsLogger.logEvent

import app.dialogs.NullChecks

import ads.AdSlots
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.PresetModel
import com.gartanex.musicplayer.musicapps.music.audios.helpers.utils.VerticalSeekBar
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.PremiumEqualizerDialog
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.BaseFragment

import app.common.AppPrefs
import app.common.TouchBlocker

import app.databinding.EqualizerBaseBinding

import dialogs.AdLoadingDialog

import app.equalizer.BandSeekBarListener
import app.equalizer.EqualizerFragmentHolder

import extensions.setOnClickAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import listeners.UserEarnedRewardListener

import music.remote.MusicPlayerRemote

/**
 * All setup runs in onViewCreatedOneTime. Band bar changes go through BandSeekBarListener, which
 * is built with the band index, the range minimum and this fragment.
 */
class EqualizerFragment :
    BaseFragment<EqualizerBaseBinding>(R.layout.fragment_equalizer) {

    @JvmField val logTag = "EqualizerFragmentDATAAA"
    lateinit var vibrator: Vibrator
    /**
     * Created in onViewCreatedOneTime. disableEqualizer attaches it to the preset list and
     * enableEqualizer detaches the same instance. Both methods fail at that step, inside their
     * catch, while it is still null.
     */
    private var recyclerTouchListener: TouchBlocker? = null


    /**
     * Set when the ten second timeout fires before an ad arrives, so onAdLoadedCallback and
     * onPreloadedCallback then show nothing. Each new request from the premium dialog clears it.
     */
    private var isAdSkipped = false
    /**
     * While true, a new ad request posts no timeout. The ad callbacks set it, and cancelTimer and
     * the timeout clear it.
     */
    @JvmField var isTimerRunning = false
    /**
     * Lets onViewCreatedEveryTime tell its first call, which only sets this flag, from later
     * calls, which refresh the bars.
     */
    private var isViewCreatedBefore = false
    private var rewardDialog: AdLoadingDialog? = null
    private var premiumEqualizerDialog: PremiumEqualizerDialog? = null

    /**
     * Built on the first ad request, then reused for every later load and show.
     */
    private val admobRewardedAds: RewardedAds by lazy { RewardedAds() }

    /**
     * Holds one entry per name in presetNames, in the same order. It is filled once in
     * onViewCreatedOneTime and handed to PresetAdapter. The boolean is true for entries that
     * failed the unlock check at build time.
     */
    private val presetModels = ArrayList<PresetModel>()

    /**
     * A name's index here is its position in the list. Position p applies equalizer preset p - 1,
     * so Normal at position 1 uses preset 0. Custom at position 0 is never applied by a tap.
     */
    private val presetNames = arrayOf(
        "Custom",
        "Normal",
        "Classical",
        "Dance",
        "Flat",
        "Folk",
        "Heavy Metal",
        "Hip Hop",
        "Jazz",
        "Pop",
        "Rock"
    )

    @JvmField var presetAdapter: PresetAdapter? = null

    /**
     * Level labels, one per band bar, where index i matches bar i in idList. Like the two lists
     * below, it is built on first access and then kept, so it holds the views of the binding
     * present at that moment.
     */
    val idListText: ArrayList<TextView> by lazy {
        arrayListOf(
            binding.tvLevel1,
            binding.tvLevel2,
            binding.tvLevel3,
            binding.tvLevel4,
            binding.tvLevel5
        )
    }

    private val idListTextFreq: ArrayList<TextView> by lazy {
        arrayListOf(
            binding.tvFreq1,
            binding.tvFreq2,
            binding.tvFreq3,
            binding.tvFreq4,
            binding.tvFreq5
        )
    }

    /**
     * Holds five bars indexed by equalizer band number. Callers index it with the device's band
     * numbers inside a try, so a band number above four throws and ends that loop.
     */
    private val idList: ArrayList<VerticalSeekBar> by lazy {
        arrayListOf(
            binding.seekBar1,
            binding.seekBar2,
            binding.seekBar3,
            binding.seekBar4,
            binding.seekBar5
        )
    }

    /**
     * Main-thread handler used only for the ad timeout, so cancelTimer's removeCallbacks finds the
     * posted runnable.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Fires when the rewarded ad did not load in time
    val runnableRewardedAd = Runnable {
        // Runs the body on the main dispatcher, and only while the fragment is attached. Marking
        // the ad skipped makes a later load callback show nothing.
        CoroutineScope(Dispatchers.Main).launch {
            if (isAdded) {
                showToast(getString(R.string.something_went_wrong))
                Log.d(logTag, "runnableRewardedAd executed")
                isAdSkipped = true
                isTimerRunning = false
                dismissDialog()
            }
        }
    }
    private val allPresetNames = ArrayList<String>()

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreatedEveryTime() {
        Log.d(logTag, "view created every time")
        // The first call only records that a view exists. Each later call waits 100 ms, then
        // reapplies currentPreset and reloads the bars through updateEqualizer.
        if (isViewCreatedBefore) {
            Handler(Looper.getMainLooper()).postDelayed({
                CoroutineScope(Dispatchers.Main).launch {
                    updateEqualizer()
                }
            }, 100L)
        } else {
            isViewCreatedBefore = true
        }
    }

    /**
     * Selected preset position, 1 (Normal) by default. Setup reads it from preferences and the
     * selection listener changes it. updateEqualizer and enable/disableEqualizer read it to mark
     * the selection.
     */
    @JvmField var currentPreset: Int = 1
    override fun onViewCreatedOneTime() {
        Log.d(logTag, "view created first time")
        // App theme values 0, 6, 7, 8 and 9 count as light, and every other value counts as dark.
        // disableEqualizer repeats the same mapping.
        binding.darkTheme = when (AppPrefs.getAppTheme()) {
            0, 6, 7, 8, 9 -> false
            else -> true
        }
        binding.btnBack.setOnClickAction {
            openEqualizerScreen()
        }
        // Saved preset position under equalizer_preset_recycler, defaulting to 1; the same key is
        // read again below when restoring the switch.
        currentPreset = AppPrefs.prefs.getInt("equalizer_preset_recycler", 1)
        recyclerTouchListener = TouchBlocker()
        vibrator = ContextCompat.getSystemService(
            globalContext,
            Vibrator::class.java
        ) as Vibrator
        val presetNames = presetNames
        try {
            val presetModels = presetModels
            // Presets after the third one are locked unless unlocked or premium
            presetNames.forEachIndexed { index, _ ->
                if (MusicPlayerRemote.effectsReady || index <= 2 || AppPrefs.isPremium()) {
                    presetModels.add(
                        PresetModel(
                            presetNames[index],
                            false
                        )
                    )
                } else {
                    presetModels.add(
                        PresetModel(
                            presetNames[index],
                            true
                        )
                    )
                }
            }
            allPresetNames.addAll(presetNames)
            presetAdapter = PresetAdapter(presetModels)
            binding.rvPresets.setHasFixedSize(true)
            binding.rvPresets.adapter = presetAdapter
            // Called with the tapped position. Position 0 (Custom) does nothing. Positions 1 to 9
            // each log an analytics event first, and any other position logs none.
            presetAdapter?.selectionListener = { position ->
                if (position != 0) {
                    when (position) {
                        1 -> {
                            logEvent("exp_normal_preset")
                        }
                        2 -> {
                            logEvent("exp_classic_preset")
                        }
                        3 -> {
                            logEvent("exp_dance_preset")
                        }
                        4 -> {
                            logEvent("exp_folk_preset")
                        }
                        5 -> {
                            logEvent("exp_heavy_metal_preset")
                        }
                        6 -> {
                            logEvent("exp_hip_hop_preset")
                        }
                        7 -> {
                            logEvent("exp_jazz_preset")
                        }
                        8 -> {
                            logEvent("exp_pop_preset")
                        }
                        9 -> {
                            logEvent("exp_rock_metal_preset")
                        }
                    }
                    try {
                        // Repeats the lock test at tap time. A locked position only opens the
                        // premium dialog, and only if the dialog exists and is not already
                        // showing. The selection and the equalizer stay as they were.
                        if (position > 2 && !MusicPlayerRemote.effectsReady && !AppPrefs.isPremium()) {
                            if (isAdded && premiumEqualizerDialog?.isShowing == false) {
                                premiumEqualizerDialog?.show()
                            }
                        } else {
                            // Order: mark the adapter, remember and persist the position, then
                            // apply equalizer preset position - 1. Example: Jazz at position 8
                            // applies preset 7.
                            presetAdapter?.selectedPosition = position
                            this.currentPreset = position
                            AppPrefs.setEqualizerPreset(position)
                            MusicPlayerRemote.equalizer?.usePreset(
                                (position - 1).toShort()
                            )
                            // usePreset changes the band levels, so each bar is reloaded as the
                            // band level minus the range minimum. Example: with a range of -1500
                            // to 1500 mB and a band at 300, progress becomes 1800.
                            val numberOfFrequencyBands =
                                MusicPlayerRemote.equalizer?.numberOfBands?.toShort()
                            val lowerEqualizerBandLevel =
                                MusicPlayerRemote.equalizer?.bandLevelRange?.get(0)
                            // A null equalizer makes this !! throw. The catch below then leaves
                            // the bars as they were, though the selection and the preference are
                            // already saved.
                            for (i in 0 until numberOfFrequencyBands!!) {
                                idList[i].progress =
                                    MusicPlayerRemote.equalizer!!.getBandLevel(
                                        i.toShort()
                                    ) - lowerEqualizerBandLevel!!
                            }

                            presetAdapter?.notifyDataSetChanged()
                        }
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            // The effects are created with priority 0 on the player's session and stored on
            // MusicPlayerRemote. The band, knob and switch code below all read them from there, so
            // creation must come first. Each replaces the one stored before, released only after
            // the new one is made, so the session's effect keeps its settings. If creation throws,
            // whatever instance was stored before is used, or none.
            val equalizer = Equalizer(0, MusicPlayerRemote.getAudioSessionId())
            MusicPlayerRemote.equalizer?.release()
            MusicPlayerRemote.equalizer = equalizer
            equalizer.enabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Bars span the effect's level range, with max = upper - lower, so progress 0 is the
            // lowest level and progress max the highest.
            val numberOfFrequencyBands =
                MusicPlayerRemote.equalizer?.numberOfBands?.toShort()
            val lowerEqualizerBandLevel =
                MusicPlayerRemote.equalizer?.bandLevelRange?.get(0)
            val upperEqualizerBandLevel =
                MusicPlayerRemote.equalizer?.bandLevelRange?.get(1)
            // With no equalizer the !! throws, so no bar gets a range, a listener or a position.
            for (i in 0 until numberOfFrequencyBands!!) {
                idList[i].max = upperEqualizerBandLevel!! - lowerEqualizerBandLevel!!
                idList[i].setOnSeekBarChangeListener(BandSeekBarListener(i, lowerEqualizerBandLevel, this))
                Log.d(logTag, "checked")
                // The starting position comes from the current band level, in the same offset form
                // the selection listener uses.
                idList[i].progress =
                    MusicPlayerRemote.equalizer!!.getBandLevel(
                        i.toShort()
                    ) - lowerEqualizerBandLevel
                Log.e("DATAR", (MusicPlayerRemote.equalizer!!.getBandLevel(i.toShort()) - lowerEqualizerBandLevel).toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            val bassBoost = BassBoost(0, MusicPlayerRemote.getAudioSessionId())
            MusicPlayerRemote.bassBoost?.release()
            MusicPlayerRemote.bassBoost = bassBoost
            bassBoost.enabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // A null bassBoost makes this throw, which skips the knob setup. When strength is
            // unsupported, the knob keeps its defaults and gets no listener.
            if (MusicPlayerRemote.bassBoost?.strengthSupported!!) {
                val bassSettings =
                    MusicPlayerRemote.bassBoost!!.roundedStrength.toInt()
                // Knob state is strength / 20 with integer division, and the listener writes state
                // * 20 back. Example: a rounded strength of 610 gives 61, then 30, and turning the
                // knob to 30 sets 600. A state of 0 is not pushed, so the knob keeps its own
                // value.
                val knobState = bassSettings.div(10).div(2)
                if (knobState != 0) binding.knobBass.state = knobState
                binding.knobBass.setOnStateChanged { newState ->
                    MusicPlayerRemote.bassBoost?.setStrength(((newState * 2) * 10).toShort())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val virtualizer = Virtualizer(0, MusicPlayerRemote.getAudioSessionId())
            MusicPlayerRemote.virtualizer?.release()
            MusicPlayerRemote.virtualizer = virtualizer
            virtualizer.enabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (MusicPlayerRemote.virtualizer?.strengthSupported!!) {
                val virtualizerSettings =
                    MusicPlayerRemote.virtualizer!!.roundedStrength.toInt()
                // Same strength / 20 mapping as the bass knob. A strength of 1000 gives state 50,
                // and state 50 writes back 1000.
                val knobState = virtualizerSettings.div(10).div(2)
                if (knobState != 0) binding.knobVirtualizer.state = knobState
                binding.knobVirtualizer.setOnStateChanged { newState ->
                    MusicPlayerRemote.virtualizer?.setStrength(((newState * 2) * 10).toShort())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Unlike the three effects above, this constructor takes only the session id and no
            // priority.
            val loudnessEnhancer = LoudnessEnhancer(MusicPlayerRemote.getAudioSessionId())
            MusicPlayerRemote.loudnessEnhancer?.release()
            MusicPlayerRemote.loudnessEnhancer = loudnessEnhancer
            loudnessEnhancer.enabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Target gain is read in millibels, truncated to an int and mapped like the knobs
            // above. A gain of 400 gives state 20, and state 20 sets a gain of 400. A null
            // enhancer makes the !! throw, so the knob gets no listener.
            val loudnessEnhancerSettings =
                MusicPlayerRemote.loudnessEnhancer?.targetGain?.toInt()
            val knobState = loudnessEnhancerSettings!!.div(10).div(2)
            if (knobState != 0) binding.knobLoudness.state = knobState
            binding.knobLoudness.setOnStateChanged { newState ->
                MusicPlayerRemote.loudnessEnhancer?.setTargetGain(((newState * 2) * 10))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Persists the state under equalizer_switch before applying it, and the restore block
        // below reads the same key. Because this listener is attached first, setting isChecked
        // below also fires it whenever the value actually changes.
        binding.switchEqualizer.setOnCheckedChangeListener { _, isChecked ->
            AppPrefs.prefs.edit().putBoolean("equalizer_switch", isChecked).apply()
            if (isChecked) {
                enableEqualizer()
            } else {
                disableEqualizer()
            }
        }

        logEvent("exp_equalizer_in")
        try {
            rewardDialog = AdLoadingDialog(globalContext, mainActivity).apply { }
            premiumEqualizerDialog = PremiumEqualizerDialog(globalContext, mainActivity).apply {
                // Action given to the premium dialog. Without premium, with a usable network and
                // with a non-zero NullChecks.adCode, it starts a rewarded ad request. Otherwise it
                // only shows an ad-unavailable toast.
                controller = {
                    fun isNetworkAvailable(): Boolean {
                        val context = mainActivity ?: return false
                        val connectivityManager =
                            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = connectivityManager.activeNetwork ?: return false
                        val capabilities =
                            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
                        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    }

                    if (!AppPrefs.isPremium() && isNetworkAvailable() && NullChecks.adCode != 0) {
                        // A new request resets the skip flag. Unless a timeout already counts as
                        // running, it then schedules runnableRewardedAd for ten seconds. Whichever
                        // comes first, that timeout or an ad callback, decides whether the ad is
                        // shown.
                        isAdSkipped = false
                        if (!isTimerRunning)
                            try {
                                handler.postDelayed(
                                    runnableRewardedAd,
                                    10000L
                                )
                            } catch (e: Exception) {

                            }
                        try {
                            if (isAdded) {
                                // The loading dialog stays up until dismissDialog runs from the
                                // timeout or from an ad callback.
                                rewardDialog?.show()
                            }
                        } catch (e: Exception) {

                        }
                        try {
                            if (isAdded) {
                                // The load result comes back through EqualizerAdLoadListener,
                                // which is built with this fragment. Exceptions here are
                                // swallowed, leaving the timeout to close the dialog.
                                admobRewardedAds.loadAd(
                                    this@EqualizerFragment.activity,
                                    getString(R.string.admob_rewarded_equalizer),
                                    NullChecks.adCode,
                                    AppPrefs.isPremium(),
                                    isNetworkAvailable(),
                                    EqualizerAdLoadListener(this@EqualizerFragment)
                                )
                            }
                        } catch (e: Exception) {

                        }
                    } else {
                        showToast(getString(R.string.ad_is_not_available))
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Restores the saved switch. On enables the effects and themed widgets, off disables them.
        // In both cases the list selects and scrolls to the saved position, and only
        // useStandardTheme differs.
        if (AppPrefs.prefs.getBoolean("equalizer_switch", false)) {
            enableEqualizer()
            binding.switchEqualizer.isChecked = true

            presetAdapter?.apply {
                val position = AppPrefs.prefs.getInt("equalizer_preset_recycler", 1)
                this.useStandardTheme = true
                selectedPosition = position
                notifyDataSetChanged()
            }
            binding.rvPresets.scrollToPosition(
                AppPrefs.prefs.getInt("equalizer_preset_recycler", 1)
            )
        } else {
            binding.switchEqualizer.isChecked = false
            disableEqualizer()

            presetAdapter?.apply {
                val position = AppPrefs.prefs.getInt("equalizer_preset_recycler", 1)
                this.useStandardTheme = false
                selectedPosition = position
                notifyDataSetChanged()
            }
            binding.rvPresets.scrollToPosition(
                AppPrefs.prefs.getInt("equalizer_preset_recycler", 1)
            )
        }

        // Reset acts only while the saved switch is on. It zeroes the loudness gain and the bass
        // and virtualizer strengths, and moves the three knobs to 0. Equalizer bands and the
        // preset are left unchanged.
        binding.tvReset.setOnClickAction {
            val switchState =
                AppPrefs.prefs.getBoolean("equalizer_switch", false)
            if (switchState) {
                MusicPlayerRemote.loudnessEnhancer?.setTargetGain(0)
                MusicPlayerRemote.bassBoost?.setStrength(0)
                MusicPlayerRemote.virtualizer?.setStrength(0)
                binding.knobBass.state = 0
                binding.knobVirtualizer.state = 0
                binding.knobLoudness.state = 0
            }
        }
        // Set to false once setup finishes. onDestroy and openEqualizerScreen set it back to true.
        AdSlots.equalizerClosed = false
    }

    /**
     * Removes the pending timeout, if any, and clears isTimerRunning. With nothing posted,
     * removeCallbacks does nothing, so repeated calls have no further effect.
     */
    fun cancelTimer() {
        try {
            Log.d(logTag, "Timer Canceled")
            isTimerRunning = false
            handler.removeCallbacks(runnableRewardedAd)
        } catch (_: Exception) {

        }
    }

    /**
     * Dismisses the loading dialog only when the fragment is attached and the dialog exists and is
     * showing. Any exception is swallowed.
     */
    fun dismissDialog() {
        try {
            if (isAdded && rewardDialog != null && rewardDialog?.isShowing!!) {
                rewardDialog?.dismiss()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Shows the ad held in AdSlots.rewardedInterstitialAd. Its full-screen callback and reward
     * listener both get the same RewardedAds instance and a holder wrapping this fragment.
     */
    private fun showRewardedAd() {
        try {
            if (isAdded) {
                val rewardedAd = admobRewardedAds
                val activity = activity
                val fragmentHolder = EqualizerFragmentHolder(this)
                // The ad is shown only when there is an activity and AdSlots.rewardedInterstitialAd is not null.
                // Otherwise the call does nothing.
                if (activity != null) {
                    if (AdSlots.rewardedInterstitialAd != null) {
                        AdSlots.rewardedInterstitialAd?.fullScreenContentCallback =
                            ads.FullScreenAdCallback(2, rewardedAd, fragmentHolder)
                        AdSlots.rewardedInterstitialAd?.show(activity, UserEarnedRewardListener(20, rewardedAd, fragmentHolder))
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on the main dispatcher. If the timeout has not fired, it closes the loading dialog,
     * shows the ad, then cancels the timeout. If the timeout already fired, isAdSkipped is true
     * and nothing is shown.
     */
    fun onAdLoadedCallback() {
        CoroutineScope(Dispatchers.Main).launch {
            isTimerRunning = true
            if (!isAdSkipped) {
                dismissDialog()
                showRewardedAd()
                cancelTimer()
            }
        }
    }

    /**
     * Performs exactly the steps of onAdLoadedCallback, with the same skip check.
     */
    fun onPreloadedCallback() {
        CoroutineScope(Dispatchers.Main).launch {
            isTimerRunning = true
            if (!isAdSkipped) {
                dismissDialog()
                showRewardedAd()
                cancelTimer()
            }
        }
    }

    /**
     * Reapplies preset currentPreset - 1 and reloads each bar from the new band levels, using the
     * setup offset. Example: currentPreset 3 applies preset 2. A null equalizer or a rejected
     * preset index is caught and printed, and the bars stay unchanged.
     */
    fun updateEqualizer() {
        val currentPreset: Int = this.currentPreset
        try {
            MusicPlayerRemote.equalizer?.usePreset((currentPreset - 1).toShort())
            val numberOfFrequencyBands =
                MusicPlayerRemote.equalizer?.numberOfBands?.toShort()
            val lowerEqualizerBandLevel =
                MusicPlayerRemote.equalizer?.bandLevelRange?.get(0)
            for (i in 0 until numberOfFrequencyBands!!) {
                idList[i].progress =
                    MusicPlayerRemote.equalizer!!.getBandLevel(
                        i.toShort()
                    ) - lowerEqualizerBandLevel!!
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    @Suppress("UNREACHABLE_CODE")
    fun disableEqualizer() {
        try {
            MusicPlayerRemote.equalizer?.enabled = false
            MusicPlayerRemote.loudnessEnhancer?.enabled = false
            MusicPlayerRemote.bassBoost?.enabled = false
            MusicPlayerRemote.virtualizer?.enabled = false
            binding.rvPresets.addOnItemTouchListener(recyclerTouchListener!!)
            presetAdapter?.apply {
                val position = currentPreset
                this.useStandardTheme = false
                selectedPosition = position
                notifyDataSetChanged()
            }
            for (i in idList.indices) {
                idList[i].isEnabled = false
                val isDarkTheme = when (AppPrefs.getAppTheme()) {
                    0, 6, 7, 8, 9 -> false
                    else -> true
                }
                if (isDarkTheme) {
                    idList[i].setThumbVisibleDark(false)
                    idList[i].progressTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(globalContext, R.color.seekbarProgressColorBlack)
                    )
                    idListTextFreq[i].setTextColor(
                        ContextCompat.getColor(
                            globalContext, R.color.extBtnColor2GBB
                        )
                    )
                    idListText[i].setTextColor(
                        ContextCompat.getColor(globalContext, R.color.extBtnColor2GBB)
                    )
                } else {
                    idList[i].setThumbVisible(false)
                    idList[i].progressTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(globalContext, R.color.md_grey_400)
                    )
                    idListTextFreq[i].setTextColor(
                        ContextCompat.getColor(globalContext, R.color.md_grey_400)
                    )
                    idListText[i].setTextColor(
                        ContextCompat.getColor(globalContext, R.color.md_grey_400)
                    )
                }
            }
            binding.knobBass.setKnobDrawable(
                ContextCompat.getDrawable(globalContext,
                    R.drawable.ic_drawable_unselected))
            binding.knobLoudness.setKnobDrawable(
                ContextCompat.getDrawable(globalContext,
                    R.drawable.ic_drawable_unselected))
            binding.knobVirtualizer.setKnobDrawable(
                ContextCompat.getDrawable(globalContext,
                    R.drawable.ic_drawable_unselected))
            binding.knobBass.selectedStateMarkerColor =
                ContextCompat.getColor(globalContext, R.color.md_grey_400)
            binding.knobLoudness.selectedStateMarkerColor =
                ContextCompat.getColor(globalContext, R.color.md_grey_400)
            binding.knobVirtualizer.selectedStateMarkerColor =
                ContextCompat.getColor(globalContext, R.color.md_grey_400)
            binding.knobBass.isEnabled = false
            binding.knobLoudness.isEnabled = false
            binding.knobVirtualizer.isEnabled = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Suppress("UNREACHABLE_CODE")
    fun enableEqualizer() {
        try {
            MusicPlayerRemote.equalizer?.enabled = true
            MusicPlayerRemote.loudnessEnhancer?.enabled = true
            MusicPlayerRemote.bassBoost?.enabled = true
            MusicPlayerRemote.virtualizer?.enabled = true
            binding.rvPresets.removeOnItemTouchListener(recyclerTouchListener!!)
            presetAdapter?.apply {
                val position = currentPreset
                this.useStandardTheme = true
                selectedPosition = position
                notifyDataSetChanged()
            }
            for (i in idList.indices) {
                idList[i].isEnabled = true
                idList[i].setThumbVisible(true)
                idList[i].progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(globalContext, R.color.orange)
                )
                idListText[i].setTextColor(
                    ContextCompat.getColor(
                        globalContext, R.color.orange
                    )
                )
                idListTextFreq[i].setTextColor(
                    ContextCompat.getColor(globalContext, R.color.extBtnColor2GBB)
                )
            }
            binding.knobBass.setKnobDrawable(
                ContextCompat.getDrawable(globalContext,
                    R.drawable.ic_drawable))
            binding.knobLoudness.setKnobDrawable(
                ContextCompat.getDrawable(globalContext,
                    R.drawable.ic_drawable))
            binding.knobVirtualizer.setKnobDrawable(
                ContextCompat.getDrawable(globalContext,
                    R.drawable.ic_drawable))
            binding.knobBass.selectedStateMarkerColor =
                ContextCompat.getColor(globalContext, R.color.orange)
            binding.knobLoudness.selectedStateMarkerColor =
                ContextCompat.getColor(globalContext, R.color.orange)
            binding.knobVirtualizer.selectedStateMarkerColor =
                ContextCompat.getColor(globalContext, R.color.orange)
            binding.knobBass.isEnabled = true
            binding.knobLoudness.isEnabled = true
            binding.knobVirtualizer.isEnabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Marks the screen closed in AdSlots before the fragment is destroyed.
     */
    override fun onDestroy() {
        AdSlots.equalizerClosed = true
        super.onDestroy()
    }

    /**
     * Cancels any pending timeout once the view is gone. The runnable also checks isAdded itself.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(logTag, "view destroy")
        cancelTimer()
    }

    companion object {
        const val DEFAULT_CODE = 0

    }

    /**
     * Bound to the back button. It marks the screen closed in AdSlots, then navigates with nav to
     * the fragmentEqualizer destination.
     */
    override fun openEqualizerScreen() {
        AdSlots.equalizerClosed = true
        nav(R.id.fragmentEqualizer)
    }
}
