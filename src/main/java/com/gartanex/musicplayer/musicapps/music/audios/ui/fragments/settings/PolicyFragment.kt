/*
 * Builds a policy settings screen. initialize reads the stored selected-theme value to decide
 * whether the policy page shows, then wires the back arrow, the privacy-link row and the dialog
 * row.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.settings

import android.content.Intent
import android.net.Uri
import databinding.FragmentPolicyBinding
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base.BaseFragment
import app.common.AppPrefs
import analytics.AnalyticsLogger
import extensions.setOnClickAction

class PolicyFragment :
    BaseFragment<FragmentPolicyBinding>(R.layout.fragment_policy) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setupViews() {}

    override fun initialize() {
        // Consent states 0 and 6..9 hide the policy page
        val canShowPolicyPage = when (AppPrefs.getSelectedTheme()) {
            // For example, a stored value of 3 falls to else, so showPolicyPage becomes true.
            0, 6, 7, 8, 9 -> false
            else -> true
        }
        binding.showPolicyPage = canShowPolicyPage

        binding.backArrow.setOnClickAction {
            popFrom(R.id.policyFragment)
        }
        binding.layoutOne.setOnClickAction {
            // If the fragment has no activity, the click does nothing.
            activity?.let {
                try {
                    it.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(it.getString(R.string.privacy_link))
                        )
                    )
                } catch (e: Exception) {
                    // If no app can open the link, the exception is logged here rather than
                    // crashing the screen.
                    AnalyticsLogger.logError("privacyPolicy", e)
                }
            }
        }

        binding.layoutTwo.setOnClickAction {
            // If the held dialog is null, the tap shows nothing.
            dialogHolder.dialog?.show()
        }
    }

    fun initObservers() {

    }

    fun navigateToPolicy() {
        // Same pop as the back arrow.
        popFrom(R.id.policyFragment)
    }
}
