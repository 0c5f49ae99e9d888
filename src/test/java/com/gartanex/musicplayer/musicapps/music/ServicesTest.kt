package com.gartanex.musicplayer.musicapps.music

import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.common.DebouncedClickListener
import app.databinding.RateDialogBinding
import app.rating.RatingDialogClickListener
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.google.android.play.core.review.ReviewException
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** The outside services as the main screen meets them: billing answers unpaid, the in-app review is not to be had. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    @Before
    fun resetClicks() {
        DebouncedClickListener.lastClickTime = 0
    }

    @After
    fun stopProcess() {
        stopKoin()
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    private fun startMain(): MainActivity {
        // the music service is not bound in these tests (Robolectric would connect it with no component name)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return activity
    }

    @Test
    fun aPurchaseTapOnThePremiumScreenEndsUnpaid() {
        val activity = startMain()
        activity.navController.navigate(R.id.premiumDarkFragment)
        // a bounded run of the main looper: the screen's feature strip scrolls on without end
        val looper = shadowOf(android.os.Looper.getMainLooper())
        repeat(300) { looper.runOneTask() }
        assertEquals(R.id.premiumDarkFragment, activity.navController.currentDestination!!.id)
        shadowOf(activity).nextStartedActivity // the dashboard's media permission request
        assertTrue(activity.findViewById<View>(R.id.btnPurchase).performClick())
        repeat(300) { looper.runOneTask() }
        // billing is unavailable: no purchase flow and no store page opened, and nothing became premium
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(app.common.AppPrefs.isPremium())
    }

    @Test
    fun theReviewRequestFailsAndTheRatingFallsBackToTheStorePage() {
        val activity = startMain()
        // the review library's request ended in the app's failure branch, so no ReviewInfo is kept
        val failure = ShadowLog.getLogsForTag("MainActivity").firstOrNull { it.msg.startsWith("initInAppReview: exception") }
        assertNotNull(failure)
        assertTrue(failure!!.throwable is ReviewException)
        assertNull(activity.reviewInfo)
        val store = "https://play.google.com/store/apps/details?id=${activity.packageName}"

        // the rate dialog of the dashboard's back press: five stars open the store page
        activity.onBackPressed()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val binding = DataBindingUtil.findBinding<RateDialogBinding>(dialog.findViewById<View>(R.id.ratingBar))!!
        binding.ratingBar.rating = 5f
        binding.titleText.performClick()
        val rated = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rated.action)
        assertEquals(store, rated.dataString)
        assertFalse(dialog.isShowing)

        // the in-app review path of the rating dialog: with no ReviewInfo it falls back to the store page
        val rating = Ref.FloatRef().apply { element = 5f }
        val reviewDialog = android.app.Dialog(activity)
        reviewDialog.show()
        RatingDialogClickListener(rating, activity, reviewDialog, 1).onClick(null)
        val fallback = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, fallback.action)
        assertEquals(store, fallback.dataString)
        assertFalse(reviewDialog.isShowing)
    }
}
