/*
 * Copies a rating bar's value into a shared FloatRef and restyles the dialog's action view to look
 * enabled or disabled. The type code chooses which binding and activity casts apply.
 */
package app.rating

import android.widget.RatingBar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.base.BaseActivity
import androidx.core.content.ContextCompat
import app.databinding.RateDialogBinding
import app.databinding.RatingDialogBindingBase
import kotlin.jvm.internal.Ref

class RatingChangeListener(
    val ratingStart: Ref.FloatRef,
    val dialogBinding: ViewDataBinding,
    val activity: FragmentActivity,
    val type: Int
) : RatingBar.OnRatingBarChangeListener {

    /**
     * Every change is stored whatever fromUser is, so the click listener holding the same FloatRef
     * sees the latest value.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        when (type) {
            0 -> {
                // Type 0 expects a RateDialogBinding with a MainActivity and styles titleText; a
                // mismatch throws ClassCastException.
                val binding = dialogBinding as RateDialogBinding
                val mainActivity = activity as MainActivity
                this.ratingStart.element = rating
                // Any positive rating, e.g. 0.5, shows the enabled drawable; only 0 shows the
                // disabled one.
                if (rating > 0.0f) {
                    binding.titleText.background = ContextCompat.getDrawable(mainActivity, R.drawable.bg_btn_rating)
                } else {
                    binding.titleText.background = ContextCompat.getDrawable(mainActivity, R.drawable.bg_btn_rating_disable)
                }
            }
            1 -> {
                val binding = dialogBinding as RatingDialogBindingBase
                // The activity is cast to BaseActivity but used only as a Context for the drawable
                // lookup.
                val baseActivity = activity as BaseActivity
                this.ratingStart.element = rating
                if (rating > 0.0f) {
                    binding.rateButton.background = ContextCompat.getDrawable(baseActivity, R.drawable.bg_btn_rating)
                } else {
                    binding.rateButton.background = ContextCompat.getDrawable(baseActivity, R.drawable.bg_btn_rating_disable)
                }
            }
            else -> {
                // Other codes need only the binding cast; the activity is used as given.
                val binding = dialogBinding as RatingDialogBindingBase
                this.ratingStart.element = rating
                if (rating > 0.0f) {
                    binding.rateButton.background = ContextCompat.getDrawable(activity, R.drawable.bg_btn_rating)
                } else {
                    binding.rateButton.background = ContextCompat.getDrawable(activity, R.drawable.bg_btn_rating_disable)
                }
            }
        }
    }
}
