package theme

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.fragment.app.Fragment
import com.google.android.material.color.MaterialColors

/** Dialog helpers of the audio dialogs (AddToPlaylistNewDialog, AppLanguageDialog). */
object ScreenMetrics {

    /**
     * The background of the app's Material alert dialogs: a rounded card (16dp corners) in the
     * current theme's surface colour, so it follows light and dark themes.
     */
    @JvmStatic
    fun getDialogBackground(fragment: Fragment): Drawable {
        val context = fragment.requireContext()
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 16f * context.resources.displayMetrics.density
            setColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, Color.WHITE))
        }
    }
}
