package utils

import com.bumptech.glide.request.RequestOptions

/** Shared Glide settings for the app's image loads. */
object ListUtils {
    /** Glide's default request options: no extra transformation on top of the caller's own settings. */
    @JvmStatic
    fun imageOptions(): RequestOptions = RequestOptions()
}
