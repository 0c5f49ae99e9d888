package app.media3

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem
import java.io.File
import android.content.DialogInterface
import android.util.TypedValue
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Video helpers used by the video screens, the option sheets and the item bindings.
 */
object MediaUtils {

    /**
     * The MediaStore content URI of the video stored at [file], found by its DATA path, or null
     * when MediaStore has no row for it.
     */
    @JvmStatic
    fun getVideoContentUri(context: Context, file: File): Uri? {
        val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        context.contentResolver.query(
            collection,
            arrayOf(MediaStore.Video.Media._ID),
            MediaStore.Video.Media.DATA + "=?",
            arrayOf(file.absolutePath),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                return ContentUris.withAppendedId(collection, id)
            }
        }
        return null
    }

    /**
     * Opens the system share sheet for one video. Nothing happens without an activity or when the
     * video is not known to MediaStore.
     */
    @JvmStatic
    fun shareVideo(activity: Activity?, video: VideoItem) {
        if (activity == null) return
        try {
            val uri = getVideoContentUri(activity, File(video.videoPath)) ?: return
            val intent = Intent(Intent.ACTION_SEND)
                .setType("video/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_SUBJECT, video.videoName)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.video_share_title)))
        } catch (e: Exception) {
            Log.e("MediaUtils", "shareVideo", e)
        }
    }

    /** Loads a frame of the video at [path] into [imageView]; a null path clears it. */
    @JvmStatic
    fun loadVideoThumbnail(imageView: ImageView, path: String?) {
        if (path == null) {
            imageView.setImageDrawable(null)
            return
        }
        Glide.with(imageView).load(File(path)).into(imageView)
    }

    // ---- used by the entrance screens (added by the entrance helper) ----

    /**
     * True when there is an active network that goes over Wi-Fi, cellular, Ethernet or VPN, the
     * same check the entrance screens make inline. A null context counts as offline.
     */
    @JvmStatic
    fun hasActiveNetwork(context: Context?): Boolean {
        if (context == null) return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET) ||
            capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_VPN)
    }

    /** Loads the drawable resource [resId] into [imageView] with Glide. */
    @JvmStatic
    fun loadResourceInto(imageView: ImageView, resId: Int) {
        Glide.with(imageView).load(resId).into(imageView)
    }

    // ---- dialog builders used by the audio dialogs (added by helper fixb) ----

    /** A Material alert dialog builder on the fragment's context, with no title. */
    @JvmStatic
    fun createDialogBuilder(fragment: Fragment): MaterialAlertDialogBuilder =
        MaterialAlertDialogBuilder(fragment.requireContext())

    /** A Material alert dialog builder on the fragment's context, titled with [titleRes]. */
    @JvmStatic
    fun createTitledDialogBuilder(fragment: Fragment, titleRes: Int): MaterialAlertDialogBuilder =
        createDialogBuilder(fragment).setTitle(titleRes)

    /**
     * Once [dialog] shows, its positive, negative and neutral buttons take the theme's accent
     * colour (colorAccent, else colorPrimary). Buttons the dialog does not have are skipped.
     */
    @JvmStatic
    fun attachShowListener(dialog: AlertDialog) {
        dialog.setOnShowListener {
            val typedValue = TypedValue()
            val theme = dialog.context.theme
            if (!theme.resolveAttribute(android.R.attr.colorAccent, typedValue, true) &&
                !theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)
            ) return@setOnShowListener
            val color = if (typedValue.resourceId != 0) {
                ContextCompat.getColor(dialog.context, typedValue.resourceId)
            } else {
                typedValue.data
            }
            for (which in intArrayOf(
                DialogInterface.BUTTON_POSITIVE,
                DialogInterface.BUTTON_NEGATIVE,
                DialogInterface.BUTTON_NEUTRAL
            )) {
                dialog.getButton(which)?.setTextColor(color)
            }
        }
    }
}
