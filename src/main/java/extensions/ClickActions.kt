package extensions

import android.view.View
import app.common.DebouncedClickListener

/** Click listener that drops repeated taps (the shared 800 ms window of [DebouncedClickListener]). */
fun View.setOnClickAction(action: (View) -> Unit) {
    setOnClickListener(object : DebouncedClickListener() {
        override fun onSafeClick(view: View) {
            action(view)
        }
    })
}
