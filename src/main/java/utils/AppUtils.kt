package utils

import android.database.Cursor
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.dialogs.NullChecks
import com.gartanex.musicplayer.musicapps.music.R

/**
 * Main-screen helpers: the navigation controller of the main graph host, cursor column readers and
 * the ad settings of the main screen.
 */
object AppUtils {
    /** Click counter toward the next main interstitial (the app-wide counter in [NullChecks]). */
    @JvmStatic
    var adClickCounter: Int
        get() = NullChecks.adCounter
        set(value) {
            NullChecks.adCounter = value
        }

    /** A main interstitial is loaded once every this many clicks. */
    @JvmStatic
    var adClickInterval: Int
        get() = NullChecks.adInterval
        set(value) {
            NullChecks.adInterval = value
        }

    /** Remote-config mode of the main click interstitial: 1 loads the ad, any other value skips it. */
    @JvmField
    var interstitialAdSetting: Int = 0

    /** Remote-config mode of the exit dialog's native ad: 1 loads the ad, any other value skips it. */
    @JvmField
    var nativeExitAdSetting: Int = 0

    /** The controller of the main graph's host (R.id.fragment_container in the main layout). */
    @JvmStatic
    fun findNavController(activity: FragmentActivity): NavController {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        return host.navController
    }

    @JvmStatic
    fun cursorInt(cursor: Cursor, column: String): Int = cursor.getInt(cursor.getColumnIndexOrThrow(column))

    @JvmStatic
    fun cursorLong(cursor: Cursor, column: String): Long = cursor.getLong(cursor.getColumnIndexOrThrow(column))

    @JvmStatic
    fun cursorString(cursor: Cursor, column: String): String = cursor.getString(cursor.getColumnIndexOrThrow(column)) ?: ""

    /** Null when the column is absent or holds null. */
    @JvmStatic
    fun cursorStringOrNull(cursor: Cursor, column: String): String? {
        val index = cursor.getColumnIndex(column)
        return if (index < 0 || cursor.isNull(index)) null else cursor.getString(index)
    }
}
