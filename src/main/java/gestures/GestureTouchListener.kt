package gestures

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Horizontal swipe on a view: [onSwipe] gets true for a fling to the left (negative x speed) and
 * false for one to the right. Mostly vertical flings are ignored. The down event is taken, so that
 * the detector sees the rest of the gesture.
 */
class GestureTouchListener(context: Context, private val onSwipe: (Boolean) -> Unit) : View.OnTouchListener {
    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (abs(velocityX) <= abs(velocityY) || velocityX == 0f) return false
            onSwipe(velocityX < 0f)
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
