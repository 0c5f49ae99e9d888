package settings

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/** Holds the app's default preferences file (language, first-run flags). */
class SettingsHolder(context: Context) {
    @JvmField
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
