/*
 * Shows the languages available for a country as part of the splash flow, logs a first-run
 * analytics event and picks a light or dark background from the saved theme index. The adapter
 * reports a chosen country back through onCountrySelected, which stores it and replaces the shown
 * list. Continue writes that country's id as the language code, clears the first-time flag and
 * hands control to MainActivity. A large native ad loads once the shared ads-ready event turns
 * true.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import bindings.SplashLanguageBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.NativeAdLoader
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.enums.NativeType
import com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.AdapterLanguage
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.CountryModel
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.SplashActivity
import com.onesignal.OneSignal
import data.DpLanguages
import events.AdsEvents
import extensions.setOnClickAction
import listeners.CountrySelectionListener
import prefs.LanguagePrefs
import tasks.StartupTask

class SplashLanguageFragment :
    BaseSplashFragment<SplashLanguageBinding>(),
    CountrySelectionListener {

    /**
     * Stays null until a country is picked; Continue then leaves the stored language code
     * unchanged.
     */
    private var selectedCountry: CountryModel? = null
    /**
     * Lazy so one adapter is built per fragment, with this fragment as its selection listener.
     */
    private val adapterLanguage: AdapterLanguage by lazy { AdapterLanguage(this) }
    private val dpLanguages: DpLanguages by lazy { DpLanguages() }

    override fun onCountrySelected(country: CountryModel) {
        selectedCountry = country
        // The country id and the stored language code share one key space, so the same lookup
        // feeds both this list and the initial one.
        adapterLanguage.submitList(dpLanguages.getLanguages(country.id))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateView(inflater, container, R.layout.fragment_splash_language)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // isInitialized comes from the base class, so every step below runs at most once per
        // fragment instance.
        if (!isInitialized) {
            isInitialized = true
            val mActivity = activity
            try {
                val bundle = Bundle()
                bundle.putString(
                    "SELECT_LANGUAGE_FIRST_TIME_SCREEN",
                    "SELECT_LANGUAGE_FIRST_TIME_SCREEN"
                )
                // With no attached activity the !! throws and the empty catch just skips the
                // event.
                FirebaseAnalytics.getInstance(mActivity!!).a(
                    bundle,
                    "SELECT_LANGUAGE_FIRST_TIME_SCREEN"
                )
            } catch (e: Exception) {
            }
            binding.rvLanguages.adapter = adapterLanguage
            adapterLanguage.submitList(dpLanguages.getLanguages(LanguagePrefs.getLanguageCode()))
            try {
                // Themes 0 and 6-9 use a light background, all others a dark one
                val argbContext = when (LanguagePrefs.getThemeIndex()) {
                    // For example, theme index 3 falls to else, so argbContext is true and the
                    // background becomes setting_black.
                    0, 6, 7, 8, 9 -> false
                    else -> true
                }
                if (argbContext) {
                    binding.backgroundView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.setting_black))
                } else {
                    binding.backgroundView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.md_white_1000))
                }
            } catch (e: Exception) {
            }
            binding.btnContinue.setOnClickAction {
                val selected = selectedCountry
                if (selected != null) {
                    LanguagePrefs.setLanguageCode(selected.id)
                }
                // The coroutine waits until the lifecycle is at least STARTED before saving and
                // navigating.
                lifecycleScope.launchWhenStarted {
                    val editor = LanguagePrefs.preferences.edit()
                    editor.putBoolean("is_first_time_music", false)
                    editor.apply()
                    // Disabling the button keeps later taps from launching MainActivity again.
                    binding.btnContinue.isEnabled = false
                    // The host must be a SplashActivity; this cast sits outside the try, so a
                    // different host throws here.
                    val splashActivity = activity as SplashActivity
                    try {
                        splashActivity.startActivity(Intent(splashActivity, MainActivity::class.java))
                        splashActivity.finish()
                        StartupTask(splashActivity).execute { }
                    } catch (e: Exception) {
                    }
                }
            }
            // Tied to viewLifecycleOwner, so the observer is dropped with the view; false values
            // are ignored.
            AdsEvents.adsReady.observe(viewLifecycleOwner) { isVisible ->
                if (isVisible) {
                    if (isAdded) {
                        loadNativeAd()
                    }
                }
            }
            lifecycleScope.launchWhenStarted {
                try {
                    OneSignal.G(false, null)
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun loadNativeAd() {
        // Checked again because the observer may fire while the fragment is detaching; the
        // activity reference is also null-checked before use.
        if (isAdded) {
            val mActivity = activity
            if (mActivity != null) {
                Log.d("AdsInformation", "Call Show Admob Native")
                NativeAdLoader.showNativeAd(mActivity, binding.adsPlaceHolder, NativeType.LARGE_ADJUSTED)
            }
        }
    }

    companion object {
        const val FIRST_INDEX = 0
    }
}
