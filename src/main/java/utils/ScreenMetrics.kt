/*
 * Each call reads the context's display metrics afresh; nothing is cached between calls.
 */
package utils

import android.content.Context

/** Screen size in pixels. */
object ScreenMetrics {
    @JvmStatic
    fun width(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun height(context: Context): Int = context.resources.displayMetrics.heightPixels
}
