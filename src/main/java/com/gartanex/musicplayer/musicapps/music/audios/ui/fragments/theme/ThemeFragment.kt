/*
 * Shows a list of themes with a preview image and saves the chosen one. onCreateView inflates the
 * binding and resets the shared ThemeCatalog.selectedPosition to the theme stored in AppPrefs.
 * onViewCreated hides the bottom navigation, fills a ThemeAdapter marked with the saved selection,
 * and loads the preview for selectedPosition. The Apply button compares selectedPosition with the
 * saved value: a change is written to preferences and the activity is recreated, otherwise only a
 * toast is shown.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.edit
import androidx.fragment.app.Fragment

import app.common.AppPrefs
import app.common.ThemeCatalog

import com.google.firebase.analytics.FirebaseAnalytics
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.gartanex.musicplayer.musicapps.music.databinding.FragmentThemeBinding

import extensions.setOnClickAction
import com.bumptech.glide.Glide
import utils.ListUtils
import ui.theme.ThemeAdapter
import utils.showToast
import listeners.ThemeClickListener
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ThemeFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! below depends on that
     * window.
     */
    private var binding: FragmentThemeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentThemeBinding.inflate(layoutInflater)
        ThemeCatalog.themesLiveData
        // Resetting on each view creation means a pick that was never applied does not carry over
        // to the next visit.
        ThemeCatalog.selectedPosition = AppPrefs.getSelectedTheme()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null // Avoid memory leaks
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host is not MainActivity.
        val mainActivity = activity as MainActivity
        try {
            val b = Bundle()
            b.putString("THEME_SCREEN", "THEME_SCREEN")
            val mv = FirebaseAnalytics.getInstance(mainActivity)
            mv.logEvent("THEME_SCREEN", b)
        } catch (e: Exception) {
        }
        mainActivity.getBottomNavigationView().visibility = View.INVISIBLE
        val adapter = ThemeAdapter()
        adapter.listener = ThemeClickListener(adapter, this)
        binding!!.recyclerView.setAdapter(adapter)
        ThemeCatalog.themesLiveData
        adapter.submitList(ThemeCatalog.getThemesWithSelection(AppPrefs.getSelectedTheme()))
        // Load initial image
        loadThemeImage(ThemeCatalog.selectedPosition)


        binding!!.btnApply.setOnClickAction {
            // For example, with saved theme 0 and selected position 2, it writes 2 and recreates.
            // If both are 2, only the toast appears.
            if (AppPrefs.getSelectedTheme() != ThemeCatalog.selectedPosition) {
                AppPrefs.sharedPreferences.edit {
                    putInt("selected_theme_is", ThemeCatalog.selectedPosition)
                }

                showToast(
                    context?.resources?.getString(R.string.theme_updated)
                        ?: "Theme Updated successfully"
                )
                // Recreating rebuilds the activity after the new position has been stored.
                activity?.recreate()
            } else {
                showToast(
                    context?.resources?.getString(R.string.theme_updated)
                        ?: "Theme Updated successfully"
                )
            }
        }

    }


    /**
     * The position indexes ThemeCatalog.themeImages, so an out-of-range value throws. Because of
     * requireActivity and binding!!, call it only while the view exists.
     */
    fun loadThemeImage(position: Int = DEFAULT_THEME) {
        Glide.with(requireActivity())
            .load(ThemeCatalog.themeImages[position])
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.item_image_0)
            .apply(ListUtils.imageOptions())
            .into(binding!!.imageView)
    }

    companion object {
        /**
         * This index is used when loadThemeImage is called without an argument.
         */
        const val DEFAULT_THEME = 0
    }
}
