/*
 * Base fragment that adds guarded navigation, home-button handling and back-button handling on top
 * of the Navigation component. navigateTo and popFrom wait until the fragment is at least created.
 * They act only while fragmentId is still the controller's current destination, so a repeated or
 * late call does nothing. Each onResume replaces the back callback, so back presses always route
 * to onBackNavigated in the subclass.
 */
package com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.lifecycleScope

abstract class BaseNavFragment() : Fragment() {
    private var backPressedCallback: OnBackPressedCallback? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun navigateTo(
        fragmentId: Int,
        navOptions: NavDirections,
    ) {
        // Suspends until the lifecycle reaches CREATED; isAdded then skips fragments that have
        // already been removed.
        lifecycleScope.launchWhenCreated {
            if (isAdded) {
                // Navigate only while the given destination is the current one
                val navController = NavHostFragment.findNavController(this@BaseNavFragment)
                if (navController.currentDestination?.id == fragmentId) {
                    navController.navigate(navOptions)
                }
            }
        }
    }

    /**
     * Same guard as navigateTo: pops only if fragmentId is still on top.
     */
    fun popFrom(fragmentId: Int) {
        lifecycleScope.launchWhenCreated {
            if (isAdded) {
                val navController = NavHostFragment.findNavController(this@BaseNavFragment)
                if (navController.currentDestination?.id == fragmentId) {
                    navController.popBackStack()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the toolbar home item reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onHomePressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    abstract fun onHomePressed()

    abstract fun onBackNavigated()

    override fun onResume() {
        super.onResume()
        // Removing the previous callback keeps only one registered per fragment across repeated
        // resumes.
        backPressedCallback?.let { callback ->
            callback.remove()

        }
        val callback = object : OnBackPressedCallback(true) { override fun handleOnBackPressed() = onBackNavigated() }
        val activityContext: Context? = context
        // Fails if the fragment is not attached to a ComponentActivity.
        val baseActivity = activityContext as ComponentActivity
        val onBackPressedRegistry = baseActivity.onBackPressedDispatcher
        // Tied to this fragment's lifecycle, so the dispatcher drops it when the fragment is
        // destroyed.
        onBackPressedRegistry.addCallback(this, callback)
        backPressedCallback = callback
    }
}
