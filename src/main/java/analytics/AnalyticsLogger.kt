/*
 * Offers logging calls that Java can make directly on the object. Each call writes to Logcat first
 * and then passes the message to Firebase. The Firebase lookup happens on every call inside
 * try/catch. If it fails, only a warning line is logged and the event or report is lost.
 */
package analytics

import android.os.Bundle
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's one analytics and error logger: events and screens go to Firebase Analytics, caught
 * errors to Logcat and Firebase Crashlytics (as non-fatal reports). A missing Firebase setup never
 * breaks the caller.
 */
object AnalyticsLogger {
    private const val TAG = "AnalyticsLogger"

    @JvmStatic
    fun logEvent(name: String) {
        Log.d(TAG, "event $name")
        analytics()?.logEvent(name, Bundle())
    }

    @JvmStatic
    fun logScreen(screenName: String) {
        Log.d(TAG, "screen $screenName")
        analytics()?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
        })
    }

    @JvmStatic
    fun logError(where: String?, error: Throwable?) {
        Log.e(TAG, "error in $where", error)
        report(where, error)
    }

    @JvmStatic
    fun logException(where: String?, error: Throwable?) = logError(where, error)

    private fun report(where: String?, error: Throwable?) {
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("error in $where")
            // A null error still leaves the log line, which Crashlytics attaches to the next
            // report it sends.
            if (error != null) crashlytics.recordException(error)
        } catch (e: Exception) {
            Log.w(TAG, "crash report not sent: ${e.message}")
        }
    }

    private fun analytics(): FirebaseAnalytics? {
        return try {
            // FirebaseApp.getInstance throws IllegalStateException when Firebase was not
            // initialised in this process, and the catch below handles that.
            FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
        } catch (e: Exception) {
            Log.w(TAG, "analytics not available: ${e.message}")
            null
        }
    }
}
