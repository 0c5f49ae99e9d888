/*
 * Collects user feedback and sends it by mail. The background colour is picked from the stored
 * theme when the views are set up. On Send, the labels of the checked chips and the typed comment
 * are gathered, and the screen stops early when both are empty. Otherwise it builds a plain-text
 * body with device details and passes a send intent to a chooser. The fragment is then popped off
 * the back stack.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.feedback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import app.common.AppPrefs
import app.databinding.FeedbackLayoutBinding
import extensions.setOnClickAction
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base.BaseFragment

class FeedbackFragment : BaseFragment<FeedbackLayoutBinding>(R.layout.fragment_feedback) {

    /**
     * Holds the labels of checked chips; it is filled only inside the Send handler, and
     * joinToString later reads it.
     */
    private val selectedFeatures = ArrayList<String>()
    override fun initialize() {}
    override fun setupViews() {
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
        // Dark theme ids get setting_black on rootView, and every other id gets md_white_1000.
        if (isDark) {
            binding.rootView.setBackgroundColor(
                ContextCompat.getColor(mainActivity, R.color.setting_black)
            )
        } else {
            binding.rootView.setBackgroundColor(
                ContextCompat.getColor(mainActivity, R.color.md_white_1000)
            )
        }
        binding.btnBack.setOnClickAction { onBackClicked() }
        binding.btnSend.setOnClickAction {
            // Walks every child of chipGroup; the cast expects each child to be a Chip, so any
            // other view type there would throw ClassCastException.
            for (index in 0 until binding.chipGroup.childCount) {
                val chip: Chip = binding.chipGroup.getChildAt(index) as Chip
                if (chip.isChecked) {
                    selectedFeatures.add(chip.text.toString())
                }
            }
            // Passes if at least one chip is checked or the trimmed comment has text. For example,
            // no chips and an input of "  " shows the message and leaves the screen open.
            if (selectedFeatures.isEmpty() && binding.feedbackInput.text?.trim().toString().isEmpty()) {
                showMessage(getString(R.string.please_select_any_satisfied_feature))
                return@setOnClickAction
            }
            // For example, checked chips "Speed" and "Design" become "Speed, Design" in the body.
            val satisfactions = selectedFeatures.joinToString(", ")

            val body = StringBuilder()
                .append("Device Info \n")
                .append("Device: " + Build.DEVICE + " \n")
                .append("Device Model: " + Build.MODEL + " \n")
                .append("Device BRAND: " + Build.BRAND + " \n")
                .append("Device MANUFACTURER: " + Build.MANUFACTURER + " \n")
                .append("Version Name: 5.8.6 \n\n\n")
                .append("What brings you satisfaction?: \n")
                .append("$satisfactions \n")
                .append("\n\nComments: \n")
                .append(binding.feedbackInput.text?.trim().toString())

            // Uses the message/rfc822 type, with the recipient taken from the app_email resource
            // and the subject built from app_name plus " Feedback".
            val intent = Intent(Intent.ACTION_SEND)
                .apply {
                    type = "message/rfc822"
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.app_email)))
                    putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " Feedback")
                    putExtra(Intent.EXTRA_TEXT, body.toString())
                }
            try {
                // If no activity handles the chooser, the exception is swallowed and the fragment
                // still pops below.
                requireActivity().startActivity(Intent.createChooser(intent, "Send mail..."))
            } catch (ignored: ActivityNotFoundException) {
            }
            popFrom(R.id.feedbackFragment)
        }
    }

    companion object {
        const val initialIndex = 0
    }

    /**
     * Uses the same pop as after a send, so Back and Send both leave through feedbackFragment.
     */
    fun onBackClicked() {
        popFrom(R.id.feedbackFragment)
    }

}
