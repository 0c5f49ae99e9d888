/*
 * Dispatches one click handler across several screens: the action code decides which type the
 * target is cast to and what runs on it. The player case stops playback and, when a network is
 * present, steps an in-app review counter kept in shared preferences. When that counter is 0 it
 * shows a rating dialog whose bar and button are linked through one shared FloatRef. A target that
 * does not match its code's expected type throws ClassCastException.
 */
package app.actions

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.databinding.RatingDialogBindingBase
import app.rating.RatingChangeListener
import app.rating.RatingDialogClickListener
import utils.ScreenMetrics
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.base.BaseActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.DeleteSongsDialog
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.player.PlayerFragment
import com.gartanex.musicplayer.musicapps.music.videos.ui.activities.VideoPlayerActivity
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentSearchVideos
import kotlin.jvm.internal.Ref

class ActionClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored, and only the constructor values matter. Codes 0 to 3 are
     * matched explicitly, and every other value, negatives included, falls to the search-videos
     * branch.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = target as BaseActivity
                activity.showExitDialog()
            }
            1 -> {
                val dialog = target as DeleteSongsDialog
                dialog.dismiss()
            }
            2 -> {
                val fragment = target as PlayerFragment
                // Playback stops before the connectivity check, so it stops even offline, where no
                // dialog or counter change follows.
                fragment.mainActivity().stopPlayback()
                val activity = fragment.mainActivity()
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                val actNw = network?.let { connectivityManager.getNetworkCapabilities(it) }
                // Connected means an active network whose capabilities report Wi-Fi, cellular,
                // Ethernet or VPN transport. A null network or null capabilities give false, and
                // actual internet reachability is not tested.
                val isConnected = ((network != null) && (actNw != null)) &&
                        (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || actNw.hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET
                        ) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_VPN))

                if (isConnected) {
                    val preferences = activity.preferencesRepository.appPreferences().sharedPreferences
                    // A missing key reads as 0, so the first connected click on a fresh install
                    // shows the dialog.
                    val count = preferences.getInt("counterInAppReview", 0)

                    // The rating dialog shows only when the counter is 0; it wraps after 5
                    if (count == 0) {
                        val dialog = Dialog(activity)
                        val inflater = LayoutInflater.from(activity)
                        val dialogBinding =
                            DataBindingUtil.inflate<RatingDialogBindingBase>(inflater, R.layout.dialog_setting_rating, null as ViewGroup?, false)

                        val window = dialog.window
                        if (window != null) {
                            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }
                        // Window features must be requested before content is set, so this call
                        // has to stay ahead of setContentView.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setCanceledOnTouchOutside(true)
                        dialog.setContentView(dialogBinding.root)
                        val constraintLayout = dialogBinding.dialogLayout
                        constraintLayout.requestLayout()
                        (constraintLayout.layoutParams).width = (ScreenMetrics.width(activity) * 0.85).toInt()
                        (constraintLayout.layoutParams).height = (ScreenMetrics.height(activity) * 0.48).toInt()


                        // Both listeners below use type 1 and share this FloatRef. The rating bar
                        // listener writes each new rating into it, and the rate button listener
                        // reads it on click. It starts at 0, which the button treats as no rating.
                        val floatRef = Ref.FloatRef()
                        dialogBinding.ratingBar.setOnRatingBarChangeListener(
                            RatingChangeListener(
                                floatRef,
                                dialogBinding,
                                activity,
                                1
                            )
                        )
                        dialogBinding.rateButton.setOnClickListener(
                            RatingDialogClickListener(
                                floatRef,
                                activity,
                                dialog,
                                1
                            )
                        )

                        dialog.show()

                        // Re-reading the key here gives count + 1, i.e. 1, so the next connected
                        // click takes the else branch.
                        val nextCount = preferences.getInt("counterInAppReview", 0) + 1
                        val edit = preferences.edit()
                        edit.putInt("counterInAppReview", nextCount)
                        edit.apply()

                    } else {
                        val nextCount = preferences.getInt("counterInAppReview", 0) + 1
                        val edit = preferences.edit()
                        edit.putInt("counterInAppReview", nextCount)
                        edit.apply()

                        // apply() updates the in-memory preferences at once, so this read already
                        // sees nextCount. Trace: a stored 5 becomes 6, which exceeds 5 and resets
                        // to 0, so the dialog shows on every sixth connected click.
                        val currentCount = preferences.getInt("counterInAppReview", 0)
                        if (currentCount > 5) {
                            val resetEdit = preferences.edit()
                            resetEdit.putInt("counterInAppReview", 0)
                            resetEdit.apply()
                        }
                    }
                }
            }
            3 -> {
                val activity = target as VideoPlayerActivity
                activity.onBackPressed()
            }
            else -> {
                val fragmentSearchVideos = target as FragmentSearchVideos
                fragmentSearchVideos.popFrom(R.id.fragmentSearchVideos)
            }
        }
    }
}
