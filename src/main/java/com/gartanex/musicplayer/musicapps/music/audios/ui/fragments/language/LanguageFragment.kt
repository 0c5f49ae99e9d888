/*
 * Lists languages built by CountryList around an id. The list starts from the stored language name
 * and is rebuilt whenever the adapter reports a pick through onCountrySelected. Continue saves the
 * picked id to AppPrefs and recreates MainActivity so the choice takes effect. Adapter and click
 * setup run only while initialized is false. The theme background is reapplied on every
 * onViewCreated.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.common.AppPrefs
import app.databinding.BaseLanguageBinding
import app.plans.CountryList
import app.ui.adapters.CountryAdapter
import extensions.setOnClickAction
import listeners.CountrySelectionListener
import androidx.core.content.ContextCompat
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.CountryModel
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance.BaseEntranceFragment

class LanguageFragment : BaseEntranceFragment<BaseLanguageBinding>(), CountrySelectionListener {

    /**
     * Created on first access, with this fragment as the listener for row picks.
     */
    private val adapter: CountryAdapter by lazy { CountryAdapter(this) }
    private val dpLanguages by lazy { CountryList() }
    /**
     * Stays null until the user picks a row, so Continue without a pick saves nothing and only
     * recreates.
     */
    var selectedCountry: CountryModel? = null
    override fun onCountrySelected(country: CountryModel) {
        selectedCountry = country
        // Rebuilds the whole list around the picked id and submits it to the adapter.
        adapter.submitList(dpLanguages.buildCountryList(country.id))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createRootView(inflater, container, R.layout.fragment_language)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The initialized flag keeps the adapter and listener setup from running again on later
        // onViewCreated calls.
        if (!initialized) {
            initialized = true
            binding.listView.adapter = adapter
            adapter.submitList(dpLanguages.buildCountryList(AppPrefs.getLanguageName()))


            binding.btnContinue.setOnClickAction {
                selectedCountry?.let { c ->
                    AppPrefs.setLanguageName(c.id)
                }
                // launchWhenResumed suspends the block until the lifecycle is at least RESUMED
                // before recreate runs.
                lifecycleScope.launchWhenResumed {
                    (activity as MainActivity).recreate()
                }
            }
        }

        // Any exception while colouring the root, such as from requireContext, is caught, and the
        // background stays as it was.
        try {
            // Theme ids 0 and 6-9 keep the white background
            val isDark = when (AppPrefs.getSelectedTheme()) {
                0,
                6,
                7,
                8,
                9 -> {
                    false
                }
                else -> {
                    true
                }
            }
            if (isDark) {
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.setting_black
                    )
                )
            } else {
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.md_white_1000
                    )
                )
            }
        } catch (e: Exception) {
        }
    }
}
