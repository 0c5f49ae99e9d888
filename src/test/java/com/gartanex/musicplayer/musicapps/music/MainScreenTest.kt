/*
 * Robolectric tests of MainActivity on a fresh install. The start routes binds of MusicService to
 * a created instance, then builds the activity, optionally from a given intent. The tests answer
 * the dashboard's media permission request and check the flag kept in the default preferences.
 * They also press back to reach the exit rating dialog, send the service's play-state broadcast to
 * a registered listener, and open an audio VIEW intent for a file the media store does not hold.
 * Preferences and the click debounce are reset before each test, and Koin and the WorkManager
 * delegate are dropped after it.
 */
package com.gartanex.musicplayer.musicapps.music

import android.Manifest
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.work.impl.WorkManagerImpl
import app.common.AppPrefs
import app.common.DebouncedClickListener
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** MainActivity: the dashboard and its permission request, back and the exit dialog, audio VIEW intents (the videos tab: VideosTabTest). */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app: android.app.Application get() = org.robolectric.RuntimeEnvironment.getApplication()
    /**
     * The two media read permissions the dashboard must request; the VIEW test grants them up
     * front instead.
     */
    private val media = arrayOf(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)

    @Before
    fun freshInstall() {
        AppPrefs.preferences.edit().clear().commit()
        // Reset once per test, since these tests click only a few times.
        DebouncedClickListener.lastClickTime = 0
    }

    @After
    fun stopProcess() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * The default SharedPreferences of the app, where the permission flag is looked up.
     */
    private fun prefs() = androidx.preference.PreferenceManager.getDefaultSharedPreferences(app)

    // the system's back key reaches Activity.onBackPressed, which MainActivity overrides
    private fun idle(seconds: Int) = repeat(seconds * 10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }

    /** As Android does: binding MusicService hands over the binder of a created service. */
    private fun hostMusicService() {
        val service = Robolectric.setupService(MusicService::class.java)
        // Without this mapping the shadow application has no binder to deliver for the
        // MusicService intent, and the activity never connects.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setClass(app, MusicService::class.java), ComponentName(app, MusicService::class.java), service.onBind(null))
    }

    private fun start(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        hostMusicService()
        // The intent reaches the activity at creation, which is how the VIEW test hands over its
        // file.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle(2)
        return activity
    }

    private fun answerThePermissionRequest(activity: MainActivity, result: Int) {
        // The last permission request the activity made; the assertion requires both media
        // permissions to be in it.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.toList().containsAll(media.toList()))
        // On a grant, the permissions are also marked granted in the shadow application before the
        // callback, so a check made in the callback sees them.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Every requested permission gets the same result.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        idle(1)
    }

    @Test
    fun theDashboardAsksForTheMediaPermissionsAndAGrantIsRecorded() {
        val activity = start()
        assertEquals(R.id.dashboardFragment, activity.navController.currentDestination!!.id)
        answerThePermissionRequest(activity, PackageManager.PERMISSION_GRANTED)
        // The flag is written only when the request is granted.
        assertTrue(prefs().getBoolean("first_time_asking_audio_permission", false))
    }

    @Test
    fun aDeniedPermissionRequestRecordsNothing() {
        answerThePermissionRequest(start(), PackageManager.PERMISSION_DENIED)
        assertFalse(prefs().contains("first_time_asking_audio_permission"))
    }

    @Test
    fun backOnTheDashboardOpensTheExitDialogAndThreeStarsOpenFeedback() {
        val activity = start()
        // Called directly on the activity, and the idle lets the exit dialog show.
        activity.onBackPressed()
        idle(1)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The rating controls are reached through the data binding attached to the dialog's
        // layout.
        val rate = androidx.databinding.DataBindingUtil.findBinding<app.databinding.RateDialogBinding>(dialog.findViewById(R.id.dialogLayout))!!
        rate.ratingBar.rating = 3f
        // A rating of 3 followed by a tap on the title text leads to the feedback screen.
        rate.titleText.performClick()
        idle(1)
        assertEquals(R.id.feedbackFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun theServicesPlayStateBroadcastReachesTheScreensListeners() {
        val activity = start()
        val heard = ArrayList<String>()
        activity.listeners.add(object : events.ActivityLifecycleListener {
            override fun onServiceConnected() {}
            override fun onServiceDisconnected() {}
            override fun onQueueChanged() { heard.add("queue") }
            override fun onPlayingMetaChanged() { heard.add("meta") }
            override fun onPlayStateChanged() { heard.add("playstate") }
            override fun onRepeatModeChanged() {}
            override fun onShuffleModeChanged() {}
            override fun onMediaStoreChanged() {}
            override fun onFavoriteStateChanged() {}
        })
        // Sent through the running service reached via MusicPlayerRemote; the action string is the
        // play-state change.
        music.remote.MusicPlayerRemote.musicService!!.sendLocalBroadcast("com.gartanex.musicplayer.musicapps.music.playstatechanged")
        idle(1)
        // Exactly one entry, so the broadcast is not also reported as a queue or meta change.
        assertEquals(listOf("playstate"), heard)
    }

    @Test
    fun anAudioFileThatIsNotInTheMediaStoreShowsTheUnplayableMessage() {
        // Granted before start so the VIEW intent is handled without a permission prompt.
        shadowOf(app).grantPermissions(*media)
        // MediaFixture is not registered in this test, so the media store holds no entry for this
        // path.
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(File("/sdcard/Music/missing.mp3")), "audio/mpeg")
            .setClass(app, MainActivity::class.java)
        start(view)
        // Up to 50 rounds of 100 ms real sleep plus one second of looper time, leaving as soon as
        // any toast appears.
        for (i in 0 until 50) {
            if (ShadowToast.getTextOfLatestToast() != null) break
            Thread.sleep(100); idle(1)
        }
        assertEquals(app.getString(R.string.unplayable_file), ShadowToast.getTextOfLatestToast())
    }
}
