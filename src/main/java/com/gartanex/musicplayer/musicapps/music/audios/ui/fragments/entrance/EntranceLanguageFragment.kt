/*
 * This screen lets the user pick an app language, saves it, marks the first run as done and moves
 * on to MainActivity. onViewCreated fills the CountryAdapter from CountryList using the language
 * id saved in AppPrefs. Taps in the adapter come back through onCountrySelected, which holds the
 * pick until Continue writes it. The same setup also shows a native ad once ObserverHolder reports
 * one has loaded and asks for push permission after resume. All of this runs only while the
 * inherited initialized flag is false.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance

import app.ui.adapters.CountryAdapter
import app.ads.InterstitialAdManager
import analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import ads.AdSlots
import com.google.firebase.analytics.FirebaseAnalytics
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.AdmobNativeAds
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.enums.NativeType
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.CountryModel
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.EntranceActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.onesignal.OneSignal
import app.common.AppPrefs
import app.databinding.ListFragmentBinding
import app.state.ObserverHolder
import extensions.setOnClickAction
import app.plans.CountryList
import listeners.CountrySelectionListener

class EntranceLanguageFragment : BaseEntranceFragment<ListFragmentBinding>(), CountrySelectionListener {

    /**
     * Last country tapped in the list; while null, Continue keeps whatever language was already
     * saved.
     */
    private var selectedCountry: CountryModel? = null

    private val adapterLanguage by lazy {
        // Passes this fragment as the adapter's selection listener, so row taps land in
        // onCountrySelected.
        CountryAdapter(this)
    }

    private val dpLanguages by lazy { CountryList() }

    /**
     * Rebuilds the list from CountryList keyed by the tapped id and resubmits it, so the adapter
     * redraws around the new choice; nothing is saved until Continue.
     */
    override fun onCountrySelected(country: CountryModel) {
        this.selectedCountry = country
        val langs = dpLanguages.buildCountryList(country.id)
        adapterLanguage.submitList(langs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createRootView(inflater, container, R.layout.fragment_entrance_language)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the flag first keeps a recreated view from registering a second click handler,
        // observer or permission prompt.
        if (!initialized) {
            initialized = true

            try {
                val bundle = Bundle()
                bundle.putString("SELECT_LANGUAGE_FIRST_TIME_SCREEN", "SELECT_LANGUAGE_FIRST_TIME_SCREEN")
                FirebaseAnalytics.getInstance(activity!!).logEvent("SELECT_LANGUAGE_FIRST_TIME_SCREEN", bundle)
            } catch (e: Exception) {
            }

            binding.recyclerView.adapter = adapterLanguage
            // This is the same value setLanguageName writes on Continue, so a later visit starts
            // from the stored choice.
            val savedLanguage = AppPrefs.getLanguageName()
            val langs = dpLanguages.buildCountryList(savedLanguage)

            adapterLanguage.submitList(langs)

            // Any failure reading the theme or resolving a color is ignored, leaving the layout's
            // own background.
            try {
                val currentTheme = AppPrefs.getSelectedTheme()
                // Theme ids 0 and 6 through 9 give white; 1 through 5 and any other id give
                // setting_black. For example, theme 3 is dark and theme 7 is light.
                val isDarkMode = when (currentTheme) {
                    0 -> false
                    1 -> true
                    2 -> true
                    3 -> true
                    4 -> true
                    5 -> true
                    6 -> false
                    7 -> false
                    8 -> false
                    9 -> false
                    else -> true
                }
                if (isDarkMode) {
                    binding.container.setBackgroundColor(
                        ContextCompat
                            .getColor(requireContext(), R.color.setting_black)
                    )
                } else {
                    binding.container.setBackgroundColor(
                        ContextCompat
                            .getColor(requireContext(), R.color.md_white_1000)
                    )
                }
            } catch (e: Exception) {
            }

            binding.btnContinue.setOnClickAction {
                selectedCountry?.let {
                    // Only a tapped country is saved; with no tap the stored language is left as
                    // it was.
                    AppPrefs.setLanguageName(it.id)
                }

                // launchWhenResumed holds the block until the fragment is resumed, so navigation
                // never runs while it is paused.
                lifecycleScope.launchWhenResumed {
                    val editor = AppPrefs.prefs.edit()
                    // apply writes the flag asynchronously, and the block does not wait for it to
                    // finish.
                    editor.putBoolean("is_first_time_music", false)
                    editor.apply()
                    // Disabling the button blocks a second tap from launching MainActivity twice.
                    binding.btnContinue.isEnabled = false
                    val currentActivity = activity as EntranceActivity
                    try {
                        val intent = Intent(currentActivity, MainActivity::class.java)
                        currentActivity.startActivity(intent)
                        currentActivity.finish()

                        // Show interstitial ad
                        InterstitialAdManager(currentActivity).showInterstitial(object : app.callbacks.InterstitialShowCallback {})

                    } catch (e: Exception) {
                    }
                }
            }

            // The observer is tied to the view lifecycle, so it stops with the view; only a true
            // value shows an ad.
            ObserverHolder.nativeAdLoaded.observe(viewLifecycleOwner) { data ->
                if (data as Boolean) {
                    if (!isAdded) return@observe

                    // Show native ad for language selection
                    val currentActivity = activity ?: return@observe
                    Log.d("AdsInformation", "Call Show Admob Native")
                    // These events record whether an ad was already preloaded when the signal
                    // arrived ("time_in") or not ("time_out"). They are logged only when online
                    // and not premium, and the ad is shown in both cases.
                    if (AdSlots.preloadedNativeAd != null) {
                        val isInternetConnected = context?.isInternetConnected ?: false
                        if (isInternetConnected && !AppPrefs.isPremium()) {
                            AnalyticsLogger.logEvent("exp_native_language_time_in")
                        }
                    } else {
                        val isInternetConnected = context?.isInternetConnected ?: false
                        if (isInternetConnected && !AppPrefs.isPremium()) {
                            AnalyticsLogger.logEvent("exp_native_language_time_out")
                        }
                    }

                    AdmobNativeAds.displayNativeAd(currentActivity, binding.adsPlaceHolder, NativeType.LANGUAGE)
                }
            }

            // Notification permission prompt
            lifecycleScope.launchWhenResumed {
                try {
                    // The prompt waits for the resumed state, and any exception is swallowed so a
                    // failure never blocks the screen.
                    OneSignal.promptForPushNotifications(false, null)
                } catch (e: Exception) {
                }
            }
        }
    }
}

// True when the active network uses Wi-Fi, cellular, Ethernet or VPN transport.
private val Context.isInternetConnected: Boolean
    get() {
        // This checks the default network's transport types only, not whether it has working
        // internet. A missing network or missing capabilities give false.
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = manager.activeNetwork ?: return false
        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
