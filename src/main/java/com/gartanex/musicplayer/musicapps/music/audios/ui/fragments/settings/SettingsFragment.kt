/*
 * Shows the settings screen and wires its buttons to navigation, external links, a rating dialog
 * and the sleep timer. onCreateView inflates the view binding, and onViewCreated reads it through
 * the nullable field with !!, so it must not run before that. Every in-app navigation first checks
 * that the fragment is added and that the current destination is still settingsFragment. The sleep
 * timer path runs from a dialog callback into shared MusicPlayerRemote state (isRequestPlayer,
 * s_timer, s_cdt) and an exact AlarmManager broadcast to SleepTimerReceiver.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.settings

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.receiver.SleepTimerReceiver
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.SleepTimerDialog
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsMusicServiceFragment
import app.databinding.RatingDialogBindingBase
import com.gartanex.musicplayer.musicapps.music.databinding.FragmentSettingsBinding
import analytics.AnalyticsLogger
import app.common.AppPrefs
import extensions.setOnClickAction
import app.dialogs.NullChecks
import app.rating.RatingChangeListener
import app.rating.RatingDialogClickListener
import music.remote.MusicPlayerRemote
import music.remote.SleepCountDownTimer
import utils.ScreenMetrics
import utils.showToast
import kotlin.jvm.internal.Ref
import java.util.Calendar

class SettingsFragment : AbsMusicServiceFragment(R.layout.fragment_settings) {
    /**
     * Built once in each onViewCreated and reused by every Sleep Timer tap, so a tap while it is
     * showing does not open a second copy.
     */
    private var sleepTimerDialog: SleepTimerDialog? = null
    /**
     * Set in onCreateView and read with !! everywhere, so it is non-null only once the view has
     * been inflated.
     */
    private var binding: FragmentSettingsBinding? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root and the container attaches
        // it.
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide the activity's bottom bar
        (activity as MainActivity).getBottomBar().visibility = View.GONE

        // Initialize SleepTimerDialog
        sleepTimerDialog = SleepTimerDialog(requireContext(), requireActivity())

        // Set UI
        binding!!.btnPremium.text = if (AppPrefs.isPremium()) getString(R.string.subscription_details) else getString(R.string.upgrade_pro)
        binding!!.root.requestLayout()

        // Width of the default display, 350 when it cannot be determined
        val screenWidth = activity?.let { context: Context ->
            try {
                // Any exception while reading the display is caught below, and the width falls
                // back to the same 350 used when there is no activity or no display.
                val displayManager = ContextCompat.getSystemService(context, DisplayManager::class.java)
                val display: Display? = displayManager?.getDisplay(Display.DEFAULT_DISPLAY)
                if (display != null) {
                    // Resources from a display context give that display's metrics, so widthPixels
                    // is in physical pixels.
                    context.createDisplayContext(display).resources.displayMetrics.widthPixels
                } else {
                    350
                }
            } catch (e: Exception) {
                AnalyticsLogger.logError("getScreenWidth", e)
                350
            }
        } ?: 350
        // Root height is 48% of the width, truncated. For example, 1080 px gives 518 and the 350
        // fallback gives 168.
        binding!!.root.layoutParams.height = (screenWidth * 0.48).toInt()

        // Set version
        binding!!.tvCurrentVersion.text = "5.8.6"

        // Check dark mode status
        val currentTheme = AppPrefs.getSelectedTheme()
        // These theme values count as light and all others as dark. moveToPremium repeats the same
        // list, so the two lists must change together.
        val isDarkModeEnabled = when (currentTheme) {
            0, 6, 7, 8, 9 -> false

            else -> true
        }

        // Set background
        if (isDarkModeEnabled) {
            binding!!.premiumLayout.setBackgroundColor(
                ContextCompat.getColor(
                    getMainActivity(), R.color.setting_black
                )
            )
        } else {
            binding!!.premiumLayout.setBackgroundColor(
                ContextCompat.getColor(
                    getMainActivity(), R.color.md_white_1000
                )
            )
        }


        // Set up button listeners

        binding!!.btnLanguage.setOnClickAction {
            // A repeated tap after the first navigation has left this screen fails the destination
            // check and does nothing.
            if (isAdded) {
                val currentDest = findNavController().currentDestination
                if (currentDest != null && currentDest.id == R.id.settingsFragment) {
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_languageFragment))
                }
            }
        }

        binding!!.btnPremium.setOnClickAction {
            moveToPremium()
        }

        binding!!.btnEqualizer.setOnClickAction {
            if (isAdded) {
                val currentDest = findNavController().currentDestination
                if (currentDest != null && currentDest.id == R.id.settingsFragment) {
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_fragmentEqualizer))
                }
            }
        }

        binding!!.btnFeedback.setOnClickAction {
            navigateToFeedback()

        }

        // Listener for Rate Us button
        binding!!.btnRateUs.setOnClickAction {
            // With no activity attached, no dialog is built.
            activity?.let { context ->
                val dialog = Dialog(context)
                val dialogSettingRatingBinding: RatingDialogBindingBase = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.dialog_setting_rating, null, false
                )
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Android requires requestWindowFeature before setContentView, which is why this
                // order is used.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setContentView(dialogSettingRatingBinding.root)

                dialogSettingRatingBinding.let { binding ->
                    binding.dialogLayout.requestLayout()
                    val layoutParams = binding.dialogLayout.layoutParams
                    // The dialog is 85% of screen width and 48% of screen height. For example, a
                    // 1080×2400 screen gives 918×1152.
                    layoutParams.width = (ScreenMetrics.width(context) * 0.85).toInt()
                    layoutParams.height = (ScreenMetrics.height(context) * 0.48).toInt()
                }

                // The same FloatRef goes to both the rating-bar listener and the button listener,
                // so they share one mutable float for this dialog.
                val numberOfTimesClicked = Ref.FloatRef()
                dialogSettingRatingBinding.ratingBar.onRatingBarChangeListener = RatingChangeListener(
                    numberOfTimesClicked, dialogSettingRatingBinding, context, 2
                )

                dialogSettingRatingBinding.rateButton.setOnClickListener(
                    RatingDialogClickListener(
                        numberOfTimesClicked, this@SettingsFragment, dialog, 3
                    )
                )
                dialog.show()
            }
        }

        // Listener for Privacy Policy button

        binding!!.btnPrivacyPolicy.setOnClickAction {
            activity?.let { context: Context ->
                try {
                    // The catch covers the case where no installed app can open the link, and that
                    // failure is logged instead of crashing.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_link))
                        )
                    )
                } catch (e: Exception) {
                    AnalyticsLogger.logError("privacyPolicy", e)
                }
            }
        }

        // Listener for More Apps button

        binding!!.btnMoreApps.setOnClickAction {
            activity?.let { context: Context ->
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.more_apps_link))
                        )
                    )
                } catch (e: Exception) {
                    AnalyticsLogger.logError("moreApps", e)
                }
            }
            // Logged after the try, so the click is recorded even when opening the link failed.
            AnalyticsLogger.logEvent("Click_More_Apps")
        }

        // Listener for Sleep Timer button
        binding!!.btnSleepTimer.setOnClickAction {
            // show() runs only if the dialog is not already showing.
            sleepTimerDialog?.let { if (!it.isShowing) it.show() }
            // The callback is replaced on every tap. It runs later, when the user picks a value,
            // so setting it after show() still takes effect.
            sleepTimerDialog?.onTimeSelected = { time ->
                if (time == 8) {
                    MusicPlayerRemote.isRequestPlayer = true
                } else {
                    MusicPlayerRemote.isRequestPlayer = false
                    val intent =
                        Intent(requireContext(), SleepTimerReceiver::class.java)
                    // Every value other than 8 is taken as seconds from now. For example, 600 puts
                    // the alarm 600 s ahead and gives a 600000 ms countdown.
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.SECOND, time)
                    // The value 5 takes the deactivation branch. It cancels the running countdown
                    // and the pending alarm built from the same intent before the action is set.
                    if (time == 5) {
                        Log.d("DATADIALOG", "called")
                        // The literal string "null" is passed to the listener.
                        MusicPlayerRemote.changePlayerSeekBarListener?.invoke("null")
                        MusicPlayerRemote.s_cdt?.cancel()
                        (requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(PendingIntent.getBroadcast(requireContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE))
                        intent.action = "SleepTimerOff"
                        showToast("Sleep Timer has been deactivated")
                    } else {
                        // The old countdown is cancelled before its replacement is created and
                        // started, so only the newest one keeps running.
                        MusicPlayerRemote.s_timer = time
                        MusicPlayerRemote.s_cdt?.cancel()
                        MusicPlayerRemote.s_cdt =
                            SleepCountDownTimer(
                                (MusicPlayerRemote.s_timer * 1000).toLong()
                            )
                        MusicPlayerRemote.s_cdt?.start()
                        showToast("Music will stop after the selected time")
                    }
                    try {
                        // Request code 0 and the same receiver are used for every schedule.
                        // AlarmManager replaces an earlier alarm only when its PendingIntent
                        // matches by Intent.filterEquals, and the action set above is part of that
                        // match: the off branch cancels the timer's alarm itself.
                        val pendingIntent = PendingIntent.getBroadcast(
                            requireContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE
                        )
                        val alarmManager = requireActivity().getSystemService(
                            Context.ALARM_SERVICE
                        ) as AlarmManager
                        // RTC_WAKEUP fires at wall-clock time and can wake the device. setExact
                        // does not batch the alarm with others.
                        alarmManager.setExact(
                            AlarmManager.RTC_WAKEUP,
                            calendar.timeInMillis,
                            pendingIntent
                        )
                    } catch (e: Exception) {
                        // Alarm scheduling failures are ignored
                    }
                }
            }
        }

        val mainActivity = activity as MainActivity
        try {
            val fireAnalytics = FirebaseAnalytics.getInstance(mainActivity)
            val bundle = Bundle()
            bundle.putString("SETTING_SCREEN", "SETTING_SCREEN")
            fireAnalytics.logEvent("SETTING_SCREEN", bundle)
        } catch (e: Exception) {
            // Analytics failures are ignored
        }

    }

    private fun moveToPremium() {
        // The block waits until the lifecycle is at least CREATED. It then re-checks the fragment
        // state, because navigation may have happened before it runs.
        lifecycleScope.launchWhenCreated {
            if (!isAdded) return@launchWhenCreated

            val currentDest = findNavController().currentDestination ?: return@launchWhenCreated
            if (currentDest.id != R.id.settingsFragment) return@launchWhenCreated

            // The promotional flag is checked first and overrides the theme choice. Otherwise dark
            // themes go to the dark premium screen and light themes to the light one.
            val destinationId: Int = when {
                NullChecks.isPromotionalPremium -> R.id.action_global_PremiumPromotionalFragment

                AppPrefs.getSelectedTheme().let { theme ->
                    when (theme) {
                        0, 6, 7, 8, 9 -> false

                        else -> true
                    }
                } -> R.id.action_global_PremiumDarkFragment

                else -> R.id.action_global_PremiumLightFragment
            }

            findNavController().navigate(ActionOnlyNavDirections(destinationId))
        }
    }

    /**
     * Not private, so it can be called from outside this fragment. It has the same added and
     * destination guards as the button handlers.
     */
    fun navigateToFeedback() {
        if (!isAdded) return

        val currentDest = findNavController().currentDestination
        if (currentDest != null && currentDest.id == R.id.settingsFragment) {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_fragmentFeedback))
        }
    }

}
