/*
 * Dismisses the premium equalizer dialog, then may open a premium screen through the host
 * MainActivity's navigation controller. It navigates only when the current destination is the
 * equalizer fragment. The promotional screen is chosen when NullChecks.isPromotionalPremium is
 * true. Otherwise the saved theme code picks the dark or light screen. Exceptions thrown while
 * choosing or navigating are swallowed.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.dialog

import androidx.navigation.ActionOnlyNavDirections
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import app.common.AppPrefs
import app.dialogs.NullChecks

internal class NavigateToPremiumAction(private val dialog: PremiumEqualizerDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
        val activity = dialog.activity as MainActivity
        val navController = activity.navController
        
        val currentDestination = navController.currentDestination
        // From any other destination the action only dismisses the dialog.
        if (currentDestination?.id == R.id.fragmentEqualizer) {
            try {
                val navigationAction = if (NullChecks.isPromotionalPremium) {
                    
                    ActionOnlyNavDirections(R.id.action_global_PremiumPromotionalFragment)
                } else {

                    // Theme codes 0 and 6 to 9 get the light premium screen
                    val isDarkTheme = when (AppPrefs.getSelectedTheme()) {
                        // For example, theme 7 leads to the light screen, while theme 3 or any
                        // unlisted code leads to the dark one.
                        0, 6, 7, 8, 9 -> false
                        else -> true
                    }
                    
                    if (isDarkTheme) {
                        ActionOnlyNavDirections(R.id.action_global_PremiumDarkFragment)
                    } else {
                        ActionOnlyNavDirections(R.id.action_global_PremiumLightFragment)
                    }
                }

                navController.navigate(navigationAction)
            } catch (e: Exception) {

            }
        }
    }
}
