/*
 * Builds the main tabbed screen and, once per view creation, decides how to ask for the audio
 * permissions that MainActivity supplies. The permission check runs first: it either requests the
 * permissions directly, or shows a dialog that sends the user to the app's system settings page.
 * The rest sets up the binding: the premium and search buttons, an app bar tint chosen by theme,
 * and a four-page ViewPager joined to the TabLayout through a TabLayoutMediator. The mediator and
 * the pager adapter are created in onViewCreatedOneTime and released in onDestroyViewFragment, so
 * these two must run as a pair for each view.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.dashboard

import app.fragments.tabs.FragmentTabAdapter
import analytics.AnalyticsLogger
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.doOnPreDraw
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.gartanex.musicplayer.musicapps.music.BuildConfig
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.album.AlbumsFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.artists.ArtistsFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.BaseFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.playlist.PlaylistsFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.songs.SongsFragment
import app.databinding.AppBarTabsBinding
import extensions.ViewPagerTransformer
import extensions.setOnClickAction
import listeners.TabSelectedListener
import app.common.AppPrefs

class DashboardFragment : BaseFragment<AppBarTabsBinding>(R.layout.fragment_dashboard) {

    companion object {
        /**
         * Index of the page selected after the first draw; 0 is the first page added, the songs
         * tab.
         */
        const val DEFAULT_TAB = 0
    }

    /**
     * Null before the view is set up and after teardown; kept in a field only so
     * onDestroyViewFragment can detach it.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Detaches the mediator and clears the adapter so the tabs and pages tied to the old view are
     * released; any exception here is caught and ignored.
     */
    override fun onDestroyViewFragment() {
        try {
            tabLayoutMediator?.detach()
            tabLayoutMediator = null
            mBinding?.apply {
                viewPager.adapter = null
            }
        } catch (e: Exception) {
        }
    }

    override fun onPauseFragment() {

    }

    override fun onViewCreatedOneTime() {

        // The cast assumes the host is MainActivity; any other host throws ClassCastException.
        val mainActivity = activity as MainActivity
        mainActivity.getBottomBar().bringToFront()

        // Runtime permission check
        if (!mainActivity.isNavigationEnabled()) {
            val permissions = mainActivity.permissions
            // Despite its name, this is true when Android says a rationale should be shown for any
            // permission, which means the user has already denied at least one of them.
            val permissionGranted = permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, it) }
            val preferences = mainActivity.prefsProvider
            if (permissionGranted) {
                // Clears the first-time flag, so the direct-request branch below never runs again
                // after this point.
                preferences.prefs().sharedPreferences.edit(commit = false) {
                    putBoolean("first_time_asking_audio_permission", false)
                }
                val accessPermissionDialog = MaterialAlertDialogBuilder(mainActivity)
                    .setTitle(mainActivity.getString(R.string.permission_required))
                    .setMessage(mainActivity.getString(R.string.please_grant_permission))
                    .setCancelable(false)
                    .setPositiveButton(mainActivity.getString(R.string.enable)) { _, _ ->
                        val setting = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        setting.data = Uri.fromParts("package", mainActivity.packageName, null)
                        // Opens this package's app details page in system settings;
                        // settingsLauncher in the activity handles the return.
                        mainActivity.settingsLauncher.launch(setting)
                    }
                    .setNegativeButton(mainActivity.getString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                // The dialog is not shown while the activity is finishing, because a window cannot
                // be attached to a closing activity.
                if (!mainActivity.isFinishing) {
                    accessPermissionDialog.show()
                }
            } else if (preferences.prefs().sharedPreferences.getBoolean("first_time_asking_audio_permission", true)) {
                try {
                    // Any exception from launching the request is caught and ignored.
                    mainActivity.permissionLauncher.launch(permissions)
                } catch (e: Exception) {
                }
            } else {
                val accessPermissionDialog = MaterialAlertDialogBuilder(mainActivity)
                    .setTitle(mainActivity.getString(R.string.permission_required))
                    .setMessage(mainActivity.getString(R.string.allow_permission_settings))
                    .setCancelable(false)
                    .setPositiveButton(mainActivity.getString(R.string.setting)) { _, _ ->
                        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        settingsIntent.data = Uri.fromParts("package", mainActivity.packageName, null)
                        mainActivity.settingsLauncher.launch(settingsIntent)
                    }
                    .setNegativeButton(mainActivity.getString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                if (!mainActivity.isFinishing) {
                    accessPermissionDialog.show()
                }
            }
        }


        // Non-null assertion: the binding is expected to exist while this one-time setup runs.
        mBinding!!.apply {
            btnPremium.setOnClickAction {

                // After the first navigate, the current destination is no longer the dashboard, so
                // a rapid second tap does nothing instead of navigating twice.
                if (isAdded) {
                    val currentDestination = findNavController().currentDestination
                    if (currentDestination?.id == R.id.dashboardFragment) {
                        // If the purchase flag is set, the promotional screen opens. Otherwise the
                        // theme decides: 0 or 6–9 open the light screen, and any other theme, for
                        // example 3, opens the dark one.
                        val action = if (BuildConfig.Purchase_implementation) {
                            ActionOnlyNavDirections(R.id.action_global_PremiumPromotionalFragment)
                        } else {
                            when (AppPrefs.getSelectedTheme()) {
                                0 -> {
                                    ActionOnlyNavDirections(R.id.action_global_PremiumLightFragment)
                                }

                                6,7,8,9  -> {
                                    ActionOnlyNavDirections(R.id.action_global_PremiumLightFragment)
                                }

                                else -> {
                                    ActionOnlyNavDirections(R.id.action_global_PremiumDarkFragment)
                                }
                            }


                        }
                        findNavController().navigate(action)
                    }
                }
            }

            btnSearch.setOnClickAction {
                findNavController().navigate(
                    R.id.searchFragment,
                    null,
                    navOptions,
                    null
                )
            }

            // Only themes 6–9 have a tab tint; every other theme gets null, which takes the else
            // branch below.
            val tabsBackgroundColor: Int? = when (AppPrefs.getSelectedTheme()) {
                6 -> R.color.tabsColorOrange
                7 -> R.color.tabsColorPurple
                8 -> R.color.tabsColorGreen
                9 -> R.color.tabsColorBrown
                else->null
            }

            if (tabsBackgroundColor != null) {
                val resolvedColor = ContextCompat.getColor(fragmentContext, tabsBackgroundColor)
                appBar.setBackgroundColor(resolvedColor)
            } else {
                // Restore default theme background
                appBar.background = null
            }

            // Bound to childFragmentManager and the view lifecycle, so the page fragments live and
            // die with this fragment's view.
            val adapter = FragmentTabAdapter(
                childFragmentManager, viewLifecycleOwner.lifecycle
            )

                // Order of adding sets page positions 0–3 and the titles the mediator reads by
                // position.
                adapter.addFragment(SongsFragment(), getString(R.string.songs))
                adapter.addFragment(AlbumsFragment(), getString(R.string.albums))
                adapter.addFragment(ArtistsFragment(), getString(R.string.artists))
                adapter.addFragment(PlaylistsFragment(), getString(R.string.playlists))

            viewPager.adapter = adapter
            // The jump to DEFAULT_TAB waits for the first pre-draw and then 200 ms; mBinding?.
            // makes it a no-op if the view has been destroyed by then.
            viewPager.doOnPreDraw {

                Handler(Looper.getMainLooper()).postDelayed({
                    mBinding?.viewPager?.setCurrentItem(DEFAULT_TAB, false)
                }, 200)
            }
            // Keeps up to two pages on each side of the current one alive, so from the songs tab,
            // albums and artists stay created.
            viewPager.offscreenPageLimit = 2
            viewPager.setPageTransformer(ViewPagerTransformer())

            // attach needs the ViewPager2 adapter to be set already, which is why this comes after
            // the adapter line. Tab texts come from adapter.getTitle.
            tabLayoutMediator = TabLayoutMediator(
                tabLayout, viewPager
            ) { tab, position ->
                tab.text = adapter.getTitle(position)
            }.also { it.attach() }

            tabLayout.addOnTabSelectedListener(TabSelectedListener())
            // The premium button is hidden only for a lifetime purchase; otherwise it keeps the
            // visibility set in the layout.
            val isLifetimes=AppPrefs.isLifetimePurchased()
            if (isLifetimes){
                btnPremium.visibility = View.GONE
            }

        }

        AnalyticsLogger.logScreen("AudioScreen")
    }
}
