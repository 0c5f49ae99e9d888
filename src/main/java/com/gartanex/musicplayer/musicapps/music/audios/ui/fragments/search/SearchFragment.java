/*
 * Searches songs by title and shows the matches in a list. Text changes are handed to a
 * SearchTextWatcher built with this fragment. performSearch reads the songs on a new background
 * thread, then posts the matches to the view's thread, where showResults drops them if the view is
 * gone or the text has changed since. The voice button starts speech recognition, and the
 * recognized text is put into the same search field. The binding exists only between onCreateView
 * and onDestroyView, so callbacks that can arrive later check it for null first.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.search;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.databinding.FragmentSearchBinding;
import app.ui.watchers.SearchTextWatcher;
import music.remote.MusicPlayerRemote;

/**
 * Searches the songs by title, typed or spoken, and lists the matches; tapping one plays the
 * results from it.
 */
public class SearchFragment extends Fragment {

    public static final int defaultState = 0;

    /**
     * Set in onCreateView and cleared in onDestroyView; null whenever the fragment has no view.
     */
    public FragmentSearchBinding binding;

    /**
     * Spoken text goes into the search field; only the first recognition result is used.
     * ActivityResultHandler kind 0 does the same for a ViewBindingHolder binding.
     */
    private final ActivityResultLauncher<Intent> voiceLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled or failed recognition, or a result that arrives after the view is
                // gone, leaves the field untouched.
                if (result.getResultCode() == Activity.RESULT_OK && binding != null) {
                    String spokenText = null;
                    Intent data = result.getData();
                    if (data != null) {
                        ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        if (results != null) {
                            spokenText = results.get(0);
                        }
                    }
                    // With no data or no result list, spokenText stays null and setText(null)
                    // empties the field.
                    binding.searchView.setText(spokenText);
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached here; the fragment manager adds it to the container.
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Goes through the back dispatcher so any registered back callbacks run, the same as the
        // system back button.
        binding.toolbar.setNavigationOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        // Setting null text empties the field, and the text watcher sees that change like any
        // other.
        binding.clearText.setOnClickListener(v -> binding.searchView.setText(null));
        binding.voiceSearch.setOnClickListener(v -> {
            // launch throws ActivityNotFoundException when no installed app handles speech
            // recognition; the catch turns that into a short toast.
            try {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                // The recognizer is asked for the device's default language as a tag, for example
                // "en-US".
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt_song));
                voiceLauncher.launch(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(requireContext(), R.string.speech_not_supported, Toast.LENGTH_SHORT).show();
            }
        });
        // The watcher receives this fragment and the value 2.
        binding.searchView.addTextChangedListener(new SearchTextWatcher(this, 2));
    }

    /**
     * Shows the clear button instead of the voice button and lists the songs whose title contains
     * query. The media store is read off the main thread.
     */
    public void performSearch(String query) {
        // Animates the swap of the voice and clear buttons inside the root view.
        TransitionManager.beginDelayedTransition(binding.rootView, null);
        binding.voiceSearch.setVisibility(View.GONE);
        binding.clearText.setVisibility(View.VISIBLE);
        new Thread(() -> {
            // The matches are copied into a new list, which the result adapter then keeps.
            List<Song> found = new ArrayList<>(MusicPlayerRemote.getSongRepository().songs(query));
            // getView is null if the view was destroyed while the search ran; the matches are then
            // dropped.
            View root = getView();
            if (root == null) {
                return;
            }
            // View.post runs showResults on the main thread, where views may be touched.
            root.post(() -> showResults(query, found));
        }).start();
    }

    private void showResults(String query, List<Song> songs) {
        // A result that arrives after the text changed again is dropped.
        if (binding == null || getActivity() == null
                || !query.equals(String.valueOf(binding.searchView.getText()))) {
            return;
        }
        // The empty message appears only when the search found no song.
        binding.empty.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
        // Each search installs a new adapter instead of updating the old one.
        binding.recyclerView.setAdapter(new ResultAdapter(songs));
    }

    /** One two-line row per song (title, artist); a tap plays the results from that song. */
    private static final class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Song> songs;

        ResultAdapter(List<Song> songs) {
            this.songs = songs;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the platform's two-line row layout, whose views are text1 and text2.
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Song song = songs.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(song.getTitle());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(song.getArtistName());
            // The position is read at tap time rather than bind time, so it follows the row's
            // current place in the results.
            holder.itemView.setOnClickListener(v -> MusicPlayerRemote.openQueue(holder.getBindingAdapterPosition(), songs, true));
        }

        @Override
        public int getItemCount() {
            return songs.size();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is gone so later voice or search callbacks find null and return
        // without touching the old views.
        binding = null;
    }
}
