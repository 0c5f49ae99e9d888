/*
 * Player screen that, once its view exists, looks up four required child views and wraps them in a
 * binding. If any is absent it throws, naming the first one it could not find. After binding, it
 * logs a screen-view analytics event and registers itself as a preference listener, which
 * onDestroyView removes again. Back presses, and clicks on the binding's first view, collapse the
 * main activity's panel. addRecentSongs adds the song now playing to the playlist named by the
 * recent string resource.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.player

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsPlayerFragment
import app.databinding.DualViewBinding
import androidx.activity.addCallback
import music.remote.MusicPlayerRemote
import app.common.AppPrefs

class PlayerFragment : AbsPlayerFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    private var binding: DualViewBinding? = null

    override fun addRecentSongs() {
        // Wraps the single current song in a one-element list, because addToPlaylist takes a list
        // of songs.
        libraryViewModel().addToPlaylist(
            mainActivity(),
            getString(R.string.recent),
            arrayListOf(MusicPlayerRemote.currentSong)
        )
    }

    override fun onResumeSetup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the registration in onViewCreated, so the preferences stop calling this
        // fragment once its view is gone.
        AppPrefs.preferences.unregisterOnSharedPreferenceChangeListener(this)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // missingId is moved forward before each lookup, so the exception names the first view
        // that is absent. For example, if btnGoBack is found but playbackControlsFragment is not,
        // the message names playbackControlsFragment.
        var missingId = R.id.btnGoBack
        val btnGoBack = ViewBindings.findChildViewById(view, R.id.btnGoBack) as ImageView?
        if (btnGoBack != null) {
            missingId = R.id.playbackControlsFragment
            val playbackControlsFragment =
                ViewBindings.findChildViewById(view, R.id.playbackControlsFragment) as FragmentContainerView?
            if (playbackControlsFragment != null) {
                missingId = R.id.tvPrivacyPolicy
                val tvPrivacyPolicy = ViewBindings.findChildViewById(view, R.id.tvPrivacyPolicy) as TextView?
                if (tvPrivacyPolicy != null) {
                    missingId = R.id.view4
                    val view4 = ViewBindings.findChildViewById<View>(view, R.id.view4)
                    if (view4 != null) {
                        // The cast needs the root view to be a ConstraintLayout; any other root
                        // throws ClassCastException here.
                        binding = DualViewBinding(
                            view as ConstraintLayout,
                            btnGoBack,
                            playbackControlsFragment,
                            tvPrivacyPolicy,
                            view4,
                            3
                        )
                        val activity = mainActivity()
                        // Any exception from analytics is swallowed, so the rest of the setup
                        // still runs.
                        try {
                            val bundle = Bundle()
                            bundle.putString("PLAYER_SCREEN", "PLAYER_SCREEN")
                            FirebaseAnalytics.getInstance(activity).logEvent("PLAYER_SCREEN", bundle)
                        } catch (e: Exception) {
                            // Analytics failures are ignored
                        }
                        AppPrefs.preferences.registerOnSharedPreferenceChangeListener(this)
                        val callback = requireActivity().onBackPressedDispatcher
                        // The callback is tied to viewLifecycleOwner, so it is removed when the
                        // view is destroyed. While it is active, back collapses the panel instead
                        // of the default back handling.
                        callback.addCallback(viewLifecycleOwner) { mainActivity().collapsePanel() }
                        (binding!!.firstView as ImageView).setOnClickListener {
                            // Sends the click through the dispatcher, so the most recently added
                            // enabled callback, here the one just registered, handles it.
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                        // Returning here skips the throw below, which is reached only when a
                        // lookup failed.
                        return
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" form of the id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
    }

    companion object {
        const val ZERO = 0
    }
}
