package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The video side's settings over the app's default preferences file: list layouts, sort key and
 * order, and the premium flag written by billing.
 */
class AppPreferences(context: Context) {
    @JvmField
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /** Same object as [preferences]. */
    val sharedPreferences: SharedPreferences get() = preferences

    /** All-videos list: 0 = two-column grid, 1 = one column. */
    val videoLayoutType: Int get() = preferences.getInt("videoLayoutType", 0)

    /** Folder-videos list: 0 = two-column grid, 1 = one column. */
    fun getViewMode(): Int = preferences.getInt("videoFolderLayoutType", 0)

    /** Folder list: 0 = two-column grid, 1 = one column. */
    val folderLayoutType: Int get() = preferences.getInt("folderLayoutType", 0)

    /** MediaStore column the videos are sorted by. */
    val sortingType: String get() = preferences.getString("sortingType", "date_modified") ?: "date_modified"

    /** "ASC" or "DESC". */
    val sortOrder: String get() = preferences.getString("sortingOrder", "DESC") ?: "DESC"

    fun setSortingOrder(value: String) {
        preferences.edit().putString("sortingOrder", value).apply()
    }

    /** Stores the purchase state billing reported (same key as AppPrefs.isPremium). */
    fun setPremium(value: Boolean) {
        preferences.edit().putBoolean("PREMIUM", value).apply()
    }

    fun setPremiumEnabled(value: Boolean) = setPremium(value)
}
