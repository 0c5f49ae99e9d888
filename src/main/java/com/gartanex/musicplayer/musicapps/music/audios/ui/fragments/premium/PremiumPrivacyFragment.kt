/*
 * Shows the premium subscription terms as a scrolling list with a back button. When setupViews
 * runs, the fragment picks a light or dark background from the saved theme and attaches a lazily
 * created adapter to the recycler view. It then fills the adapter with seven localized messages in
 * a fixed order. The back button calls navigateToPrivacy, which hands this screen's destination id
 * to popFrom.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.premium

import app.ui.adapters.PrivacyAdapter
import android.content.Context
import androidx.core.content.ContextCompat
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base.BaseFragment
import app.plans.PrivacyDataProvider
import app.databinding.TermsListBinding
import extensions.setOnClickAction
import app.common.AppPrefs

class PremiumPrivacyFragment : BaseFragment<TermsListBinding>(R.layout.fragment_premium_privacy) {
    /**
     * Both fields are created lazily, on first use inside setupViews rather than when the fragment
     * is constructed.
     */
    private val dpPrivacy by lazy { PrivacyDataProvider() }
    private val adapterPrivacy by lazy { PrivacyAdapter() }
    override fun initialize() {}

    override fun setupViews() {

        // Themes 0 and 6..9 use the light background, all others the dark one
        when (AppPrefs.getSelectedTheme()) {
            0, 6, 7, 8, 9 -> binding.root.setBackgroundColor(
                ContextCompat.getColor(mainActivity, R.color.md_white_1000)
            )

            else -> binding.root.setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.setting_black))
        }
        // The adapter is attached first, and the rows reach it through the submitList call below.
        binding.recyclerView.adapter = adapterPrivacy
        dpPrivacy.apply {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // setupViews must run while the fragment is attached.
            val context: Context? = requireContext()
            val list = ArrayList<String>()

            // The entries are added in resource order 1 to 7, and that order becomes the row order
            // in the list.
            list.add(context?.resources?.getString(R.string.privacy_message_1) ?: "With the Music Player Offline Music App: Pro Subscriptions, you will have access to all features and materials for an ad-free experience, including an HD video player, a beautiful player screen, customizable playing layout, equalizer effects, and upcoming features.")
            list.add(context?.resources?.getString(R.string.privacy_message_2) ?: "The Music Player Offline Music App: Pro Subscriptions are billed annually. Additionally, one-month and six-month payment options will be offered if needed. Payment is charged through the Google Play Store upon confirmation of purchase.")
            list.add(context?.resources?.getString(R.string.privacy_message_3) ?: "According to Google Play policies, your subscription will automatically renew after the free trial. If you wish to cancel, please visit Google Play at least 24 hours in advance. Failure to cancel before the trial ends will result in automatic charges.")
            list.add(context?.resources?.getString(R.string.privacy_message_4) ?: "The subscription auto-renews before the end of the current period unless canceled 24 hours in advance.")
            list.add(context?.resources?.getString(R.string.privacy_message_5) ?: "You can manage your subscription and turn off auto-renewal from your Google Play Store account settings.")
            list.add(context?.resources?.getString(R.string.privacy_message_6) ?: "Subscriptions canceled during the trial, if offered, will not incur any charges.")
            list.add(context?.resources?.getString(R.string.privacy_message_7) ?: "You can cancel your subscription at any time in the subscriptions section on Google Play.")

            // toList gives the adapter a separate read-only copy, so later edits to the local list
            // would not reach it.
            adapterPrivacy.submitList(list.toList())
        }

        binding.btnBack.setOnClickAction { navigateToPrivacy() }


    }

    fun navigateToPrivacy() {
        // Passes this fragment's own destination id and leaves the choice of what gets removed to
        // popFrom.
        popFrom(R.id.premiumPrivacyFragment)

    }
}
