/*
 * Searches the shared video list by typed text or speech and shows the results in a RecyclerView.
 * initialize sets up the grid, the text watcher and the voice and clear buttons. setupViews first
 * fills the adapter with every video and refills it whenever the view model reports an update.
 * Each query passes through searchVideo, which empties the view model's searchResults and launches
 * a coroutine whose callback shows or hides the no-video text and submits a copy of the results.
 * The two result launchers are fields because activity-result registration has to happen before
 * the fragment is created.
 */
package com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos

import app.actions.ActionClickListener
import app.videos.adapters.VideoItemAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionManager
import app.video.callbacks.SpeechAndDeleteResultHandler
import app.video.callbacks.VideoFragmentCallback
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base.BaseFragment
import app.databinding.VideoSearchBindingBase
import extensions.setOnClickAction
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Locale
import analytics.AnalyticsLogger
import app.ui.watchers.SearchTextWatcher

class FragmentSearchVideos : BaseFragment<VideoSearchBindingBase>(R.layout.fragment_search_videos) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @JvmField var videoItem: VideoItem? = null

    lateinit var layoutManager: GridLayoutManager

    val mAdapter by lazy { VideoItemAdapter(diComponent.settings.videoLayoutType) }

    override fun onBackNavigated() {
        popFrom(R.id.fragmentSearchVideos)
    }

    /**
     * An empty query brings back the voice button and hides the clear button, and any other text
     * does the reverse; for example "a" hides the microphone and shows the clear icon.
     */
    fun searchVideo(query: String) {
        // Animates the swap between the voice search and clear buttons
        TransitionManager.beginDelayedTransition(binding.appBarLayout, null)
        binding.voiceSearch.isGone = query.isNotEmpty()
        binding.clearText.isVisible = query.isNotEmpty()

        val viewModel = diComponent.videosViewModel
        // Cleared before the launch so results of the previous query are not shown with the new
        // ones; the callback submits toList() snapshots, so the adapter never holds the mutable
        // list itself.
        viewModel.searchResults.clear()
        viewModel.viewModelScope.launch { searchVideo(viewModel, {
            if (viewModel.searchResults.toList().isEmpty()) {
                binding.noVideoText.isVisible = true
            } else {
                binding.noVideoText.isVisible = false
            }
            mAdapter.submitList(viewModel.searchResults.toList())
        }, query) }
    }

    /**
     * Any exception while reading the view model or registering the observer is caught and
     * reported to AnalyticsLogger under "initViewModel" instead of crashing the screen.
     */
    override fun setupViews() {
        try {
            val viewModel = diComponent.videosViewModel
            if (viewModel.isListEmpty()) {
                binding.noVideoText.isVisible = true
            } else {
                binding.noVideoText.isVisible = false
                // toMutableList passes a copy, so later changes to allVideos reach the adapter
                // only through the update observer below.
                mAdapter.submitList(viewModel.allVideos.toMutableList())
            }

            // On each true update the adapter is refilled with all videos, which replaces any
            // search results currently on screen; false values and updates arriving while detached
            // are ignored.
            viewModel.isVideoUpdate.observe(this.viewLifecycleOwner, Observer { changed ->
                if (isAdded){
                    if (changed) {
                        if (viewModel.isListEmpty()) {
                            binding.noVideoText.isVisible = true
                        } else {
                            binding.noVideoText.isVisible = false
                        }
                        mAdapter.submitList(viewModel.allVideos.toMutableList())
                    }
                }
            })
        } catch (exception: Exception) {
            AnalyticsLogger.logError("initViewModel", exception)
        }
    }

    override fun initialize() {
        // Layout type 0 shows a two-column grid, any other type a single column
        layoutManager = if (diComponent.settings.videoLayoutType == 0) {
            GridLayoutManager(context, 2)
        } else {
            GridLayoutManager(context, 1)
        }
        binding.videoList.layoutManager = layoutManager
        binding.videoList.adapter = mAdapter
        mAdapter.listener = VideoFragmentCallback(this, 2)

        binding.toolbar.setNavigationOnClickListener(ActionClickListener(this, 4))

        binding.voiceSearch.setOnClickAction {
            try {
                // Asks for free-form recognition in the device's default language tag, for example
                // en-US, with the app's prompt text.
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                    putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
                }
                voiceLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                val message = this.getString(R.string.speech_not_supported)
                this.showMessage(message)
            }
        }

        binding.clearText.setOnClickAction {
            // Setting null empties the search field.
            binding.searchView.text = null
        }

        binding.searchView.addTextChangedListener(SearchTextWatcher(this, 3))
    }

    /**
     * Receives the recognizer's result; as a field initializer it is registered during
     * construction, which keeps registration before onCreate.
     */
    @JvmField val voiceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SpeechAndDeleteResultHandler(this, 0))

    /**
     * Started with an IntentSenderRequest rather than an Intent; its result goes to the same
     * handler class, constructed with 1 instead of 0.
     */
    @JvmField val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), SpeechAndDeleteResultHandler(this, 1)
    )
}
