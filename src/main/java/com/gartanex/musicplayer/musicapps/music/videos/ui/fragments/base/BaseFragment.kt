/*
 * Base class for data-bound fragments that keeps its root view across view destruction, so a
 * returning fragment reuses the same views. onCreateView either rebinds the kept view or inflates
 * layoutId. onViewCreated runs initialize once until onDestroy, and setupViews on every view
 * creation. binding may only be read between onCreateView and onDestroyView.
 */
package com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity
import videos.di.VideosDependencies

abstract class BaseFragment<T : ViewDataBinding> constructor(
    private val layoutId: Int
) : BaseNavFragment() {
    /**
     * Survives onDestroyView and is only dropped in onDestroy.
     */
    private var rootView: View? = null
    var isInitialized = false
    private var bindingOrNull: T? = null
    /** Set between onCreateView and onDestroyView, the only span in which the screens read it. */
    val binding: T get() = bindingOrNull!!
    /**
     * Captured on first access and cached after that, so it stays valid after the binding is
     * cleared.
     */
    val globalContext: Context by lazy {
        binding!!.root.context
    }

    val globalActivity: Activity by lazy {
        globalContext as Activity
    }

    val mainActivity: MainActivity by lazy {
        globalActivity as MainActivity
    }

    /**
     * Each fragment instance creates its own dependencies object.
     */
    val diComponent: VideosDependencies = VideosDependencies()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A view can have only one parent, so the kept view is removed from its old container
        // before it is returned for reuse.
        val existingView = rootView
        return if (existingView != null) {
            // Reuse the kept view after detaching it from its previous parent
            bindingOrNull = DataBindingUtil.bind(existingView)
            (existingView.parent as? ViewGroup)?.removeView(rootView)
            existingView
        } else {
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            // Unchecked cast: layoutId must inflate a binding of type T, or later reads of binding
            // fail.
            this.bindingOrNull = binding as T
            rootView = binding.root
            binding.root
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting this makes a recreated instance run initialize again.
        isInitialized = false
        rootView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        if (!isInitialized) {
            isInitialized = true
            initialize()
        }

        setupViews()
    }

    override fun onHomePressed() {
        onBackNavigated()
    }

    protected abstract fun initialize()

    protected abstract fun setupViews()

    /** Short toast. */
    fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** Back from this screen: pops it if it is the current destination. */
    override fun onBackNavigated() {
        NavHostFragment.findNavController(this).popBackStack()
    }
}
