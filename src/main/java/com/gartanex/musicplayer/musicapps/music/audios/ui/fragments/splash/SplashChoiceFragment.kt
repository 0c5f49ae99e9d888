/*
 * Shows a splash choice screen with two buttons; each logs an event, writes a choice value (2 or
 * 1) into n_2.u, then after 100 ms starts MainActivity and finishes the hosting SplashActivity.
 * Button wiring and image loading run only once per fragment instance, guarded by the inherited
 * isInitialized flag. The native-ad observer is registered on every view creation and shows an ad
 * in adsPlaceHolder whenever showNativeAdEvent emits true.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.n_2
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import adevents.AdEvents
import clicks.ClickListeners
import com.google.android.gms.internal.measurement.v5_2
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.NativeAdLoader
import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.enums.NativeType
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.SplashActivity
import databinding.FragmentSplashChoiceBinding
import imageloading.ImageLoader
import kotlinx.coroutines.launch
import postlaunch.PostLaunchHelper

class SplashChoiceFragment : BaseSplashFragment<FragmentSplashChoiceBinding>() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateView(inflater, container, R.layout.fragment_splash_choice)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Later onViewCreated calls on the same instance skip the listener and image setup.
        if (!isInitialized) {
            isInitialized = true

            ClickListeners.setOnClick(binding.btnVideo) {
                v5_2.d("VideoClickedSplashChoice")
                // The video button writes 2 and the audio button below writes 1, before scheduling
                // the hand-off.
                n_2.u = 2
                scheduleMainActivity()
            }
            ClickListeners.setOnClick(binding.btnAudio) {
                v5_2.d("AudioClickedSplashChoice")
                n_2.u = 1
                scheduleMainActivity()
            }
            ImageLoader.loadImage(binding.spAnimation, R.drawable.anim_splash_choice)
            ImageLoader.loadImage(binding.incChoiceContainer.ivHeaderImage, R.drawable.icon_header)

        }

        // Bound to viewLifecycleOwner, so the observer is removed with the view and added again
        // for a new one; a false value does nothing.
        AdEvents.showNativeAdEvent.observe(viewLifecycleOwner, Observer { isEnabled ->
            if (isEnabled) {
                initSomeThingsIfNecessary()
            }
        })
    }

    private fun initSomeThingsIfNecessary() {
        // Returns early when the fragment is not attached to an activity.
        if (!isAdded) return
        if (isAdded) {
            val hostActivity = activity
            if (hostActivity != null) {
                Log.d("AdsInformation", "Call Show Admob Native")
                NativeAdLoader.showNativeAd(hostActivity, binding.adsPlaceHolder, NativeType.SPLASH)
            }
        }
    }

    // Leaves the splash screen after a short delay.
    private fun scheduleMainActivity() {
        if (isAdded) {
            // Each tap posts its own callback to the main thread, to run after 100 ms.
            Handler(Looper.getMainLooper()).postDelayed({
                dismissSplash()
            }, 100)
        }
    }

    private fun dismissSplash() {
        // Runs in the fragment's lifecycleScope, which is cancelled once the fragment is
        // destroyed.
        this@SplashChoiceFragment.lifecycleScope.launch {
            val activity = activity as SplashActivity
            try {
                val launchIntent = Intent(activity, MainActivity::class.java)
                activity.startActivity(launchIntent)
                // Finishing removes the splash from the back stack; an exception from any step in
                // this block is caught and ignored.
                activity.finish()
                PostLaunchHelper(activity).execute(n_2())
            } catch (_: Exception) {
            }
        }
    }
}
