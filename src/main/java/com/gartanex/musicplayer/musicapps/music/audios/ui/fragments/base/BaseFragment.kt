package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity

/**
 * Base of the music-side screens that own a data-binding layout: inflates it, runs
 * onViewCreatedOneTime once per view (a screen come back to from the back stack gets a new view,
 * which its set-up must fill again) and onViewCreatedEveryTime on every view.
 */
abstract class BaseFragment<T : ViewDataBinding>(private val layoutId: Int) : Fragment() {
    /** The binding while the view exists, else null. */
    var mBinding: T? = null

    /** The binding; only while the view exists. */
    val binding: T get() = mBinding!!

    private var createdOnce = false

    val fragmentContext: Context get() = requireContext()
    val globalContext: Context get() = requireContext()
    val mainActivity: MainActivity get() = requireActivity() as MainActivity

    /** Navigation animations for moves from these screens. */
    val navOptions: NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.nav_default_enter_anim)
        .setExitAnim(R.anim.nav_default_exit_anim)
        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        .build()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        mBinding?.lifecycleOwner = viewLifecycleOwner
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!createdOnce) {
            createdOnce = true
            onViewCreatedOneTime()
        }
        onViewCreatedEveryTime()
    }

    override fun onPause() {
        super.onPause()
        onPauseFragment()
    }

    override fun onDestroyView() {
        onDestroyViewFragment()
        super.onDestroyView()
        mBinding = null
        createdOnce = false
    }

    open fun onViewCreatedOneTime() {}
    open fun onViewCreatedEveryTime() {}
    open fun onPauseFragment() {}
    open fun onDestroyViewFragment() {}

    /** Back from this screen. */
    open fun navigateUp() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /** Pops the back stack only while [id] is the current destination. */
    fun navigateUpFrom(id: Int) {
        if (!isAdded) return
        val navController = NavHostFragment.findNavController(this)
        if (navController.currentDestination?.id == id) navController.popBackStack()
    }

    /** Leaves the screen [id] (as [navigateUpFrom]). */
    fun nav(id: Int) = navigateUpFrom(id)

    open fun openEqualizerScreen() {
        NavHostFragment.findNavController(this).navigate(R.id.fragmentEqualizer, null, navOptions)
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
