package scroll

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller of the premium screens' endless feature strip (SpeedyLinearLayoutManager): the
 * strip is sent toward a far position, so it moves at a slow, steady pace instead of the default
 * fling speed.
 */
class SpeedyScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 2000f
    }
}
