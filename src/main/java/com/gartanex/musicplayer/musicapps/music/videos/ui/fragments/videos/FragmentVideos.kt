/*
 * Hosts the video tab pager behind a media-permission gate. initialize builds the tabs when every
 * required permission is already granted, and otherwise starts requestPermissions. That method
 * picks a rationale dialog, the system prompt or a settings dialog, using a stored flag that
 * records whether the user has been asked before. Both launcher callbacks return to setupTabs once
 * access is granted, and setupTabs themes the app bar and attaches a fresh pager adapter.
 * setupViews separately watches the videos view model so the search button is shown only when
 * there are videos.
 */
package com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import app.common.AppPrefs
import app.databinding.MainLayoutBinding
import app.dialogs.NullChecks
import app.rating.DismissDialogListener
import app.video.callbacks.PermissionDialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base.BaseFragment
import adapters.VideosPagerAdapter
import analytics.AnalyticsLogger
import extensions.setOnClickAction

class FragmentVideos : BaseFragment<MainLayoutBinding>(R.layout.fragment_videos) {

    /**
     * Below API 33 this is READ_EXTERNAL_STORAGE, with WRITE_EXTERNAL_STORAGE added on API 28 and
     * lower. From API 33 on it is only READ_MEDIA_VIDEO. For example, API 29 yields one permission
     * and API 28 yields two.
     */
    @JvmField internal val requiredPermissions =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val list = arrayListOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            list.toTypedArray()
        } else {
            arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
        }
    /**
     * The map pairs each requested permission with its grant result. The loop stops at the first
     * denied entry and restarts the request flow. Each granted entry before it calls setupTabs, so
     * two granted permissions build the tabs twice. An empty result map does nothing.
     */
    @JvmField internal val multiplePermissionLauncher =
        registerForActivityResult(RequestMultiplePermissions()) { permissions ->
            for (it in permissions.keys) {
                if (!permissions[it]!!) {
                    requestPermissions()
                    break
                } else {
                    setupTabs()
                }
            }

        }
    /**
     * The result code of the started activity is ignored. The tabs are built only if every
     * permission has been granted since the activity was opened.
     */
    @JvmField internal val singlePermissionLauncher = registerForActivityResult(StartActivityForResult()) {
        if (hasPermissions()) {
            setupTabs()
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun setupViews() {
        try {
            diComponent.videosViewModel.apply {


                // Both observers ignore the emitted value and recompute visibility from
                // isListEmpty(). The isAdded check skips the update while the fragment is
                // detached. If the view model lookup or observe throws, the catch below leaves the
                // button in its layout state.
                isVideoLoaded.observe(viewLifecycleOwner, Observer { isEmpty ->
                    if (isAdded) {
                        if (isListEmpty()) {
                            binding.btnSearch.visibility = View.INVISIBLE
                        } else {
                            binding.btnSearch.visibility = View.VISIBLE
                        }
                    }
                })

                isVideoUpdate.observe(viewLifecycleOwner, Observer { state ->
                    if (isAdded) {
                        if (isListEmpty()) {
                            binding.btnSearch.visibility = View.INVISIBLE
                        } else {
                            binding.btnSearch.visibility = View.VISIBLE
                        }
                    }
                })
            }
        } catch (e: Exception) {
        }

    }

    override fun initialize() {
        // Premium users never see the premium button.
        if (AppPrefs.isPremium()) {
            binding.btnPremium.visibility = View.GONE
        }
        if (hasPermissions()) {
            Log.d("GeneralTAG", "isPermissionGranted(): " + hasPermissions())
            setupTabs()
        } else {
            Log.d("GeneralTAG", "isPermissionGranted(): " + hasPermissions())
            requestPermissions()
        }

        binding.btnSearch.setOnClickAction {
            // Permissions are checked again on each tap, because they may have been revoked after
            // the tabs were built.
            if (hasPermissions()) {
                navigateTo(
                    R.id.fragmentVideos,
                    ActionOnlyNavDirections(R.id.action_fragmentVideos_to_searchVideosFragment)
                )

            } else {
                requestPermissions()
            }
        }
        binding.btnPremium.setOnClickAction {
            // The NullChecks.premiumPromo flag selects the promotional screen. Otherwise the
            // premium screen matches the theme, using the same light set (0, 6–9) as the details
            // screen.
            if (NullChecks.premiumPromo) navigateTo(
                R.id.fragmentVideos,
                ActionOnlyNavDirections(R.id.action_global_PremiumPromotionalFragment)
            )
            else {
                // Themes 0 and 6..9 are the light themes
                when (AppPrefs.getSelectedTheme()) {
                    0, 6, 7, 8, 9 -> navigateTo(
                        R.id.fragmentVideos,
                        ActionOnlyNavDirections(R.id.action_global_PremiumLightFragment)
                    )

                    else -> navigateTo(
                        R.id.fragmentVideos,
                        ActionOnlyNavDirections(R.id.action_global_PremiumDarkFragment)
                    )
                }
            }
        }


        AnalyticsLogger.logScreen("VideoScreen")
    }

    fun onBackPressedEmpty() {}
    fun onDestroyViewEmpty() {
    }


    /**
     * shouldShow becomes true if any required permission needs a rationale. In that case a
     * non-cancelable explanation dialog appears. Without a rationale, the first request goes to
     * the system prompt. Later requests show a dialog pointing to settings, because the flag was
     * cleared when a rationale was last needed.
     */
    private fun requestPermissions() {
        var shouldShow = false
        requiredPermissions.forEach {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    it
                )
            ) {
                shouldShow = true
            }
        }
        if (shouldShow) {

            // Clearing the flag here sends every later request that needs no rationale to the
            // settings dialog instead of the system prompt.
            diComponent.settings.preferences.edit {
                putBoolean(
                    "first_time_asking_video_permission",
                    false
                )
            }
            val dialog =
                context?.let {
                    MaterialAlertDialogBuilder(it)
                        .setTitle(getString(R.string.permission_required))
                        .setMessage(getString(R.string.please_grant_permission))
                        .setCancelable(false)
                        .setPositiveButton(
                            getString(R.string.enable),
                            PermissionDialogClickListener(this, 1)
                        )
                        .setNegativeButton(
                            getString(R.string.cancel),
                            DismissDialogListener(3)
                        )
                }
            // The dialog is not shown while the host activity is finishing.
            if (!(context as Activity).isFinishing) {
                dialog?.show()
            }
        } else {
            val firstAskPermission = diComponent.settings.preferences.getBoolean(
                "first_time_asking_video_permission",
                true
            )
            if (firstAskPermission) {
                try {
                    // Any exception from launching is discarded, so no prompt appears in that
                    // case.
                    multiplePermissionLauncher.launch(requiredPermissions)
                } catch (e: Exception) {
                }
            } else {
                val dialog =
                    context?.let {
                        MaterialAlertDialogBuilder(it)
                            .setTitle(getString(R.string.permission_required))
                            .setMessage(getString(R.string.allow_permission_settings))
                            .setCancelable(false)
                            .setPositiveButton(
                                getString(R.string.setting),
                                PermissionDialogClickListener(this, 0)
                            )
                            .setNegativeButton(
                                getString(R.string.cancel),
                                DismissDialogListener(2)
                            )
                    }
                if (!(context as Activity).isFinishing) {
                    dialog?.show()
                }
            }
        }
    }

    /**
     * Returns false at the first permission that is not granted and logs its name. Returns true
     * only after all of them pass.
     */
    fun hasPermissions(): Boolean {
        for (permission in requiredPermissions) {
            if (ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.d("GeneralTAG", permission)
                return false
            }
        }
        return true


    }

    /**
     * Themes 6 to 9 give the app bar orange, purple, green or brown. Every other theme clears its
     * background.
     */
    fun setupTabs() {
        val theme = AppPrefs.getSelectedTheme()
        when (theme) {
            6 -> {

                binding.appBarLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.tabsColorOrange
                    )
                )


            }

            7 -> {

                binding.appBarLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.tabsColorPurple
                    )
                )


            }

            8 -> {
                binding.appBarLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.tabsColorGreen
                    )
                )


            }

            9 -> {
                binding.appBarLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.tabsColorBrown
                    )
                )


            }

            else -> {
                binding.appBarLayout.background = null
            }
        }

        // Each call installs a new adapter, so repeated calls from the permission callbacks
        // rebuild the pages and relink the tabs.
        binding.vpFragment.adapter = VideosPagerAdapter(context, childFragmentManager)
        binding.tabs.setupWithViewPager(binding.vpFragment)


    }

    companion object {
        const val PLACEHOLDER_INDEX = 0
    }


}
