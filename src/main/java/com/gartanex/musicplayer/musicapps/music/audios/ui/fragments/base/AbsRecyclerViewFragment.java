/*
 * Base for list screens. onViewCreated binds the shared recycler layout by hand, takes the layout
 * manager and adapter from subclasses, and shows or hides the shuffle, sort, song-count and
 * create-playlist controls according to two abstract switches. A data observer on the adapter
 * calls checkIsEmpty so the empty view follows the row count. The binding exists only from
 * onViewCreated to onDestroyView, and checkIsEmpty does nothing outside that window.
 * FragmentActionClickListener receives this fragment and a tag: 0 for shuffle, 1 for sort order, 2
 * for create playlist.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.transition.MaterialFadeThrough;
import com.gartanex.musicplayer.musicapps.music.R;

import app.databinding.RecyclerViewBinding;

import app.listeners.FragmentActionClickListener;

import theme.PlaylistHelper;

public abstract class AbsRecyclerViewFragment<A extends RecyclerView.Adapter, LM extends RecyclerView.LayoutManager> extends AbsMusicServiceFragment {
    public A adapter;
    public RecyclerViewBinding binding;
    public RecyclerView.LayoutManager layoutManager;
    public static final int defaultValue = 0;

    public AbsRecyclerViewFragment() {
        super(R.layout.fragment_main_recycler);
    }

    public void onAdapterDataChanged() {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here; after this,
        // checkIsEmpty does nothing until onViewCreated binds again.
        this.binding = null;
    }

    public abstract boolean showsCreatePlaylistButton();

    public abstract boolean showsSortControls();

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract RecyclerView.Adapter createAdapter();

    /**
     * Read on every checkIsEmpty call, so an override may return a different message depending on
     * current state.
     */
    public int getEmptyMessageResId() {
        return R.string.empty;
    }

    /** Shows the empty view, with this list's message, while the adapter has no rows. */
    private void checkIsEmpty() {
        // Runs only from the adapter observer's onChanged, which follows notifyDataSetChanged.
        // Item-range notifications go to the observer's empty default methods and don't update the
        // empty view. For example, an adapter with 0 rows shows the empty view, and one with 3
        // rows hides it.
        if (binding != null && adapter != null) {
            binding.emptyText.setText(getEmptyMessageResId());
            binding.empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // id of the view currently looked up, reported if it is missing
        int id = R.id.barrier;
        // Each lookup first sets id to the view it is about to seek, so a missing view is named in
        // the exception: a layout without emptyText throws for R.id.emptyText. The barrier must
        // exist but is not kept in the binding.
        if ((Barrier) ViewBindings.findChildViewById(view, R.id.barrier) != null) {
            id = R.id.createNewPlayList;
            MaterialTextView createNewPlayList = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.createNewPlayList);
            if (createNewPlayList != null) {
                id = android.R.id.empty;
                LinearLayout empty = (LinearLayout) ViewBindings.findChildViewById(view, android.R.id.empty);
                if (empty != null) {
                    id = R.id.emptyText;
                    MaterialTextView emptyText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.emptyText);
                    if (emptyText != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                        if (recyclerView != null) {
                            id = R.id.shuffle_button;
                            MaterialTextView shuffleButton = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.shuffle_button);
                            if (shuffleButton != null) {
                                id = R.id.sorting_order_button;
                                MaterialTextView sortingOrderButton = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.sorting_order_button);
                                if (sortingOrderButton != null) {
                                    id = R.id.tv_count_songs;
                                    TextView tvCountSongs = (TextView) ViewBindings.findChildViewById(view, R.id.tv_count_songs);
                                    if (tvCountSongs != null) {
                                        // The root is cast to ConstraintLayout, so the inflated
                                        // layout's root must be one.
                                        this.binding = new RecyclerViewBinding((ConstraintLayout) view, createNewPlayList, empty, emptyText, recyclerView, shuffleButton, sortingOrderButton, tvCountSongs);
                                        Transition inflateTransition = new MaterialFadeThrough();
                                        RecyclerViewBinding binding2 = this.binding;
                                        // A fade-through, targeted at the recycler view, is used
                                        // both for first entry and for returning from the back
                                        // stack.
                                        setEnterTransition(inflateTransition.addTarget(binding2.recyclerView));

                                        Transition inflateTransition2 = new MaterialFadeThrough();
                                        RecyclerViewBinding binding22 = this.binding;
                                        setReenterTransition(inflateTransition2.addTarget(binding22.recyclerView));

                                        // List screens hide the host activity's action bar each
                                        // time their view is created.
                                        androidx.appcompat.app.ActionBar actionBar = getHostActivity().getSupportActionBar();
                                        if (actionBar != null) {
                                            actionBar.hide();
                                        }

                                        // Both the layout manager and the adapter are made anew on
                                        // each onViewCreated, replacing any from a previous view.
                                        this.layoutManager = createLayoutManager();
                                        // The cast is unchecked, so createAdapter must return the
                                        // adapter type A that the subclass declares.
                                        this.adapter = (A) createAdapter();
                                        // The data observer, registered only for a non-null
                                        // adapter, keeps the empty view in step with the data.
                                        // onAdapterDataChanged is the Shuffle button's action.
                                        if (adapter != null) {
                                            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() { @Override public void onChanged() { checkIsEmpty(); } });
                                        }
                                        RecyclerViewBinding binding3 = this.binding;
                                        binding3.recyclerView.setLayoutManager(layoutManager);
                                        binding3.recyclerView.setAdapter(adapter);
                                        // Without sort controls the song-count label is hidden
                                        // too, not only the two buttons.
                                        if (showsSortControls()) {
                                            RecyclerViewBinding binding4 = this.binding;
                                            binding4.shuffleButton.setOnClickListener(new FragmentActionClickListener(this, 0));
                                            RecyclerViewBinding binding5 = this.binding;
                                            binding5.sortingOrderButton.setOnClickListener(new FragmentActionClickListener(this, 1));
                                        } else {
                                            RecyclerViewBinding binding6 = this.binding;
                                            MaterialTextView materialTextView = binding6.shuffleButton;
                                            materialTextView.setVisibility(View.GONE);
                                            RecyclerViewBinding binding7 = this.binding;
                                            MaterialTextView materialTextView2 = binding7.sortingOrderButton;
                                            materialTextView2.setVisibility(View.GONE);
                                            RecyclerViewBinding binding8 = this.binding;
                                            TextView textView = binding8.tvCountSongs;
                                            textView.setVisibility(View.GONE);
                                        }
                                        // Both branches return, so only a failed lookup reaches
                                        // the throw below.
                                        if (showsCreatePlaylistButton()) {
                                            RecyclerViewBinding binding9 = this.binding;
                                            binding9.createNewPlayList.setOnClickListener(new FragmentActionClickListener(this, 2));
                                            Context requireContext = requireContext();
                                            PlaylistHelper.getSnackbarColor(requireContext);
                                            return;
                                        }
                                        RecyclerViewBinding binding10 = this.binding;
                                        MaterialTextView materialTextView3 = binding10.createNewPlayList;
                                        materialTextView3.setVisibility(View.GONE);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the remembered id into a readable name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
