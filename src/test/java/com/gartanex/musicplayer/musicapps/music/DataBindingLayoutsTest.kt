/*
 * Compares the app's generated binding mapper with a fixed table, then inflates every registered
 * layout in a themed Robolectric activity. The test first requires the mapper's layout ids and the
 * table's keys to be the same set. Then, for each layout, it checks the exact binding class and
 * that the root view hands back the same binding. By reflection up the class chain, it also checks
 * that every instance View field was filled. Each layout's problems go into one list rather than
 * stopping the run, so a single failure message names every broken layout. Koin and WorkManager,
 * started by the application Robolectric creates for each test, are torn down after each test.
 */
package com.gartanex.musicplayer.musicapps.music

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.AdDialogBindingImpl
import app.databinding.AddPlaylistItemBinding
import app.databinding.AdsContainerBinding
import app.databinding.AdsPlaceholderBinding
import app.databinding.ChoiceFragmentBinding
import app.databinding.CountryItemBinding
import app.databinding.DeleteDialogBinding
import app.databinding.DialogVideoDetailsBinding
import app.databinding.EqualizerBinding
import app.databinding.ExitDialogBinding
import app.databinding.FeatureItemBinding
import app.databinding.FeedbackBindingImpl
import app.databinding.FolderItemBinding
import app.databinding.FolderListItemBinding
import app.databinding.FragmentContainerBindingImpl
import app.databinding.FragmentPolicyBindingImpl
import app.databinding.FragmentSongDetailsBindingImpl
import app.databinding.FragmentVideoDetailsBinding
import app.databinding.LanguageBinding
import app.databinding.LifetimePurchaseBinding
import app.databinding.LinearContainerBinding
import app.databinding.LoadingBinding
import app.databinding.MainActivityBinding
import app.databinding.MainBindingImpl
import app.databinding.MediaChoiceBinding
import app.databinding.NoAdsBinding
import app.databinding.PlanBinding
import app.databinding.PlaylistNameBinding
import app.databinding.PremiumActivityBinding
import app.databinding.PremiumBinding
import app.databinding.PremiumPlanBinding
import app.databinding.PremiumScreenBinding
import app.databinding.RateDialogBindingImpl
import app.databinding.RatingDialogBinding
import app.databinding.SingleViewBinding
import app.databinding.SortingBinding
import app.databinding.AudioSortingBinding
import app.databinding.SortingItemBinding
import app.databinding.SplashBinding
import app.databinding.EntranceLanguageBinding
import app.databinding.SplashLoadingBinding
import app.databinding.SubscriptionBindingImpl
import app.databinding.PremiumLightItemBinding
import app.databinding.SubscriptionItemBindingImpl
import app.databinding.SubscriptionPlanBindingImpl
import app.databinding.TermsActivityBinding
import app.databinding.ThemeItemBinding
import app.databinding.VideoFoldersBinding
import app.databinding.VideoGridItemBinding
import app.databinding.VideoListItemBinding
import app.databinding.VideoItemBindingImpl
import app.databinding.VideoListBinding
import app.databinding.VideoListBindingImpl
import app.databinding.VideoPlayerBinding
import app.databinding.VideoSearchBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every layout registered in the app's mapper inflates through DataBindingUtil to the binding class the mapper builds
 * for it, with every view the class keeps (its View fields) found in the layout with the type it casts to.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {
    /**
     * Runs after each test so that the next test's application can start both services again in
     * the same process.
     */
    @After
    fun stopProcess() {
        // Clears Koin's global context, because starting Koin while one is already running throws.
        stopKoin()
        // Drops WorkManager's static instance, so the next application's initialization does not
        // find one left over.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    /** The binding class each case of DataBinderMapperImpl.getDataBinder builds, read from the mapper. */
    private val expected: Map<Int, Class<out ViewDataBinding>> = mapOf(
        R.layout.activity_entrance to FragmentContainerBindingImpl::class.java,
        R.layout.activity_video_player to VideoPlayerBinding::class.java,
        R.layout.choice_content to NoAdsBinding::class.java,
        R.layout.dialog_audio_sorting to AudioSortingBinding::class.java,
        R.layout.dialog_exit to RateDialogBindingImpl::class.java,
        R.layout.dialog_exit_1 to ExitDialogBinding::class.java,
        R.layout.dialog_premium_equalizer to AdDialogBindingImpl::class.java,
        R.layout.dialog_premium_lifetime to LifetimePurchaseBinding::class.java,
        R.layout.dialog_setting_rating to RatingDialogBinding::class.java,
        R.layout.dialog_video_delete to DeleteDialogBinding::class.java,
        R.layout.dialog_video_details to DialogVideoDetailsBinding::class.java,
        R.layout.dialog_video_option to VideoItemBindingImpl::class.java,
        R.layout.dialog_video_sorting to SortingBinding::class.java,
        R.layout.fragment_all_videos to VideoListBinding::class.java,
        R.layout.fragment_choice_new to MediaChoiceBinding::class.java,
        R.layout.fragment_dashboard to MainActivityBinding::class.java,
        R.layout.fragment_entrance to SplashBinding::class.java,
        R.layout.fragment_entrance_choice to ChoiceFragmentBinding::class.java,
        R.layout.fragment_entrance_language to EntranceLanguageBinding::class.java,
        R.layout.fragment_entrance_promo to LoadingBinding::class.java,
        R.layout.fragment_entrance_start to SplashLoadingBinding::class.java,
        R.layout.fragment_equalizer to EqualizerBinding::class.java,
        R.layout.fragment_feedback to FeedbackBindingImpl::class.java,
        R.layout.fragment_folder_videos to VideoListBindingImpl::class.java,
        R.layout.fragment_folders to VideoFoldersBinding::class.java,
        R.layout.fragment_language to LanguageBinding::class.java,
        R.layout.fragment_premium_dark to PremiumScreenBinding::class.java,
        R.layout.fragment_premium_light to PremiumActivityBinding::class.java,
        R.layout.fragment_premium_privacy to TermsActivityBinding::class.java,
        R.layout.fragment_premium_promotional to PremiumBinding::class.java,
        R.layout.fragment_search_videos to VideoSearchBinding::class.java,
        R.layout.fragment_song_details to FragmentSongDetailsBindingImpl::class.java,
        R.layout.fragment_video_details to FragmentVideoDetailsBinding::class.java,
        R.layout.fragment_videos to MainBindingImpl::class.java,
        R.layout.item_add_playlist to AddPlaylistItemBinding::class.java,
        R.layout.item_ads to AdsContainerBinding::class.java,
        R.layout.item_ads_audio to AdsPlaceholderBinding::class.java,
        R.layout.item_folders_grid to FolderItemBinding::class.java,
        R.layout.item_folders_list to FolderListItemBinding::class.java,
        R.layout.item_language_country to CountryItemBinding::class.java,
        R.layout.item_premium_dark to SubscriptionItemBindingImpl::class.java,
        R.layout.item_premium_dark_large to SubscriptionPlanBindingImpl::class.java,
        R.layout.item_premium_feature to FeatureItemBinding::class.java,
        R.layout.item_premium_light to PremiumLightItemBinding::class.java,
        R.layout.item_premium_light_large to PremiumPlanBinding::class.java,
        R.layout.item_premium_promo to PlanBinding::class.java,
        R.layout.item_premium_promo_large to SubscriptionBindingImpl::class.java,
        R.layout.item_privacy to PlaylistNameBinding::class.java,
        R.layout.item_sort to SortingItemBinding::class.java,
        R.layout.item_theme_recycler_view to ThemeItemBinding::class.java,
        R.layout.item_videos_grid to VideoGridItemBinding::class.java,
        R.layout.item_videos_list to VideoListItemBinding::class.java,
        R.layout.loading_ad_banner to SingleViewBinding::class.java,
        R.layout.loading_ad_exit to LinearContainerBinding::class.java,
        R.layout.fragment_policy to FragmentPolicyBindingImpl::class.java,
    )

    /**
     * Fails with one message that lists every layout that threw, had the wrong class or left a
     * view field empty.
     */
    @Test
    fun everyRegisteredLayoutInflatesToItsBindingClass() {
        // The mapper's registry, keyed by layout resource id; only its keys are read here.
        val registered = DataBinderMapperImpl.layoutIds
        // Reads the keys by index from 0 to size - 1; the table below holds 55 layouts, so a
        // passing run reads 55 ids here.
        val ids = (0 until registered.size()).map { registered.keyAt(it) }
        // A layout added to or removed from the mapper without the same change to expected fails
        // here, before any inflation.
        assertEquals(expected.keys, ids.toSet())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup() runs onCreate, so onCreate and every
        // ?attr lookup during inflation already see it.
        controller.get().setTheme(R.style.Theme_White)
        // setup() runs create, start, postCreate, resume and visible, so inflation uses a resumed
        // activity as its context.
        val activity = controller.setup().get()
        // Gives each root a parent to build its layout params from; with attachToRoot false below,
        // nothing is ever added to it, so it stays empty across all layouts.
        val parent = FrameLayout(activity)
        // Collects one line per problem so that a bad layout does not hide the ones after it.
        val failures = ArrayList<String>()
        // Iterates the mapper's ids rather than the table's keys; after the set check above, both
        // give the same layouts.
        for (id in ids) {
            // The entry name, such as item_sort, labels every assertion and every failure line for
            // this layout.
            val name = activity.resources.getResourceEntryName(id)
            try {
                // Goes through DataBindingUtil, which asks the generated mapper for the binding of
                // this layout id.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, id, parent, false)
                assertNotNull(name, binding)
                // Compares classes by identity, so only the exact class in the table passes; a
                // subclass or superclass of it fails.
                assertSame(name, expected[id], binding.javaClass)
                // The binding must be the one registered on its root view, which is what a later
                // getBinding on the same root finds.
                assertSame(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
                // Starts at the concrete class and climbs, so View fields declared in generated
                // superclasses are checked too.
                var type: Class<*>? = binding.javaClass
                // Stops at ViewDataBinding, whose own fields belong to the base library rather
                // than to this layout.
                while (type != null && type != ViewDataBinding::class.java) {
                    for (field in type.declaredFields) {
                        // Only instance fields whose type is View or a subclass of it; static
                        // fields are skipped because they belong to no single binding.
                        if (View::class.java.isAssignableFrom(field.type) && !java.lang.reflect.Modifier.isStatic(field.modifiers)) {
                            // Declared fields may be private or protected; without this, get
                            // throws IllegalAccessException and the layout is reported through the
                            // catch instead.
                            field.isAccessible = true
                            // A null field means the binding found no view for it in the inflated
                            // layout.
                            if (field.get(binding) == null) failures.add("$name: ${type.simpleName}.${field.name} has no view")
                        }
                    }
                    type = type.superclass
                }
            } catch (e: Throwable) {
                // Catches Throwable, so both assertion errors and inflation exceptions, such as a
                // ClassCastException from a view of the wrong type, become lines and the loop goes
                // on to the next layout.
                failures.add("$name: $e")
            }
        }
        // The message joins every failure on its own line; the size is 0 only if all layouts
        // passed.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
