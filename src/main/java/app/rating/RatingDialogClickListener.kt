/*
 * Handles the rate button of the rating dialogs and the confirm button of the playlist deletion
 * dialog, reading target and extra as different types depending on the action code. The rating
 * branches read the value a RatingChangeListener stored in the shared FloatRef. A rating of 0 does
 * nothing and leaves the dialog open. Below 4 goes to feedback, and 4 or more goes to a review
 * flow or the app's store page.
 */
package app.rating

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.core.net.toUri
import app.actions.InAppReviewListener
import analytics.AnalyticsLogger
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistEntity as Playlist
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.base.BaseActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.DeletePlaylistDialog
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.settings.SettingsFragment
import kotlin.jvm.internal.Ref

class RatingDialogClickListener(
    val target: Any,
    val extra: Any,
    val dialog: Dialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val isZero: Boolean
        when (this.action) {
            0 -> {
                val ratingStart = target as Ref.FloatRef
                val activity = extra as MainActivity
                val f = ratingStart.element
                if (f < 4.0f) {
                    isZero = f == 0.0f
                    if (!(isZero)) {
                        activity.navigateToFeedback()
                        dialog.dismiss()
                    } else {
                        return
                    }
                } else {
                    try {
                        activity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                "https://play.google.com/store/apps/details?id=${activity.packageName}".toUri()
                            )
                        )
                    } catch (e: Exception) {
                        // A failed launch, such as no app able to handle the view intent, is
                        // logged, and the dialog is still dismissed.
                        AnalyticsLogger.logError("rateUs", e)
                    }
                    dialog.dismiss()
                }
                // Reached after the feedback or store path but not after the early return for 0,
                // so a real rating clears first_time_exit_ad in both preferences and the activity
                // field.
                activity.preferencesRepository.appPreferences().sharedPreferences.edit {
                    this.putBoolean("first_time_exit_ad", false)
                }
                activity.firstTimeExitAd = false
            }
            1 -> {
                val ratingStart = target as Ref.FloatRef
                val baseActivity = extra as BaseActivity
                val f = ratingStart.element
                // currentRatingColor holds the store page address for this package, used only by
                // the fallback below.
                val currentRatingColor = "https://play.google.com/store/apps/details?id=${baseActivity.packageName}"
                if (f < 4.0f) {
                    isZero = f == 0.0f
                    if (isZero) {
                        return
                    }
                    (baseActivity as MainActivity).navigateToFeedback()
                    dialog.dismiss()
                } else {
                    val reviewInfo = baseActivity.reviewInfo
                    // intent holds the review flow Task when reviewInfo is available and null
                    // otherwise; the Task is kept only for the null check below.
                    val intent = if (reviewInfo != null) {
                        val reviewTask = baseActivity.reviewManagerLazy.value
                            .launchReviewFlow(baseActivity, reviewInfo)
                        // InAppReviewListener receives the flow's completion with code 1.
                        reviewTask.addOnCompleteListener(InAppReviewListener(baseActivity, 1))
                        reviewTask
                    } else null

                    // Fall back to the store page when the in-app review is not ready
                    if (intent == null) {
                        try {
                            val intent2 = Intent(Intent.ACTION_VIEW)
                            intent2.data = currentRatingColor.toUri()
                            baseActivity.startActivity(intent2)
                        } catch (e: Exception) {
                            AnalyticsLogger.logError("rateUs", e)
                        }
                        // This error is logged on every fallback, even when the store page opened.
                        Log.e("MainActivity", "launchInAppFlow: exception: " , NullPointerException("InAppReviews -> Hasn't initialized yet"))
                    }
                    dialog.dismiss()
                }
            }
            2 -> {
                val deleteDialog = target as DeletePlaylistDialog
                val playlists = extra as List<Playlist>
                // For action 2 the dialog must be an AlertDialog. The List cast on extra is
                // unchecked, so a wrong element type would surface only when the playlists are
                // read.
                val alertDialog = dialog as AlertDialog

                // Both view-model calls receive the same list, in this order, before the dialog
                // closes.
                deleteDialog.playlistViewModelLazy.value.removePlaylists(playlists)
                // deletePlaylists publishes the playlists that remain once the rows are gone.
                deleteDialog.playlistViewModelLazy.value.deletePlaylists(playlists)
                alertDialog.dismiss()
            }
            else -> {
                val ratingStart = target as Ref.FloatRef
                val fragment = extra as SettingsFragment
                val f = ratingStart.element
                if (f < 4.0f) {
                    val intent = f == 0.0f
                    if (intent) {
                        return
                    }
                    fragment.navigateToFeedback()
                    dialog.dismiss()
                } else {
                    // The fragment may be detached, in which case no store page opens but the
                    // dialog is still dismissed.
                    val activity = fragment.getActivity()
                    if (activity != null) {
                        try {
                            val intent2 = Intent(Intent.ACTION_VIEW)
                            intent2.data = "https://play.google.com/store/apps/details?id=${activity.packageName}".toUri()
                            activity.startActivity(intent2)
                        } catch (e: Exception) {
                            AnalyticsLogger.logError("rateUs", e)
                        }
                    }
                    dialog.dismiss()
                }
            }
        }
    }
}
