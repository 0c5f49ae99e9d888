/*
 * Drives the mini player bar: it shows the current song's title, artist and artwork, swaps the
 * play/pause icon and handles the next-track control. Playback callbacks call updateTitle,
 * loadAlbumArt and updatePlayPauseIcon, which read from MusicPlayerRemote and write into binding.
 * The binding is built in onViewCreated and cleared in onDestroyView, so these updates must only
 * arrive while the view exists. A ProgressViewUpdateHelper created in onCreate is started in
 * onResume and stopped in onPause.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.other;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBindings;

import app.common.AppPrefs;
import app.databinding.DualViewBinding;
import app.dialogs.NullChecks;
import app.gesture.TouchDispatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.textview.MaterialTextView;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsMusicServiceFragment;

import music.remote.ActionNextClickListener;
import music.remote.MusicPlayerRemote;
import music.remote.PlaybackControlsCallbacks;
import music.remote.ProgressViewUpdateHelper;

import songs.SongArtworkKt;

import utils.ListUtils;

public class MiniPlayerFragment extends AbsMusicServiceFragment implements PlaybackControlsCallbacks, View.OnClickListener {
    /**
     * Created in onCreate and kept for the fragment's whole life; onResume and onPause depend on
     * it being set.
     */
    public ProgressViewUpdateHelper progressHandler;
    /**
     * Set only between onViewCreated and onDestroyView; every update method reads it through a
     * null check.
     */
    public DualViewBinding binding;

    public MiniPlayerFragment() {
        super(R.layout.fragment_mini_player);
    }

    @Override
    public void onPlayingMetaChanged() {
        updateTitle();
        loadAlbumArt();
    }

    @Override
    public void onUpdateProgressViews(int progress, int total) {

    }

    @Override
    public void onServiceConnected() {
        // On connection the title, artwork and icon are all refreshed from the current playback
        // state. A metadata change redraws only the title and artwork, and a play-state change
        // redraws only the icon.
        updateTitle();
        loadAlbumArt();
        updatePlayPauseIcon();
    }

    @Override
    public void onPlayStateChanged() {
        updatePlayPauseIcon();
    }

    @Override
    public void onClick(View view) {
        NullChecks.checkNotNullParameter(view, "view");
        // Only the next control is handled here; any other view id is ignored.
        if (view.getId() == R.id.actionNext) {
            MusicPlayerRemote.playNextSong();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.progressHandler = new ProgressViewUpdateHelper(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        ProgressViewUpdateHelper progressViewUpdateHelper = this.progressHandler;
        if (progressViewUpdateHelper != null) {
            // Dropping pending refresh messages stops progress updates while the fragment is
            // paused.
            progressViewUpdateHelper.removeMessages(1);
        } else {
            NullChecks.throwUninitializedPropertyAccessException("progressViewUpdateHelper");
            // If the helper was never created, the access-exception helper is called and the null
            // throw keeps the method from returning normally.
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ProgressViewUpdateHelper progressViewUpdateHelper = this.progressHandler;
        if (progressViewUpdateHelper != null) {
            Message msg = progressViewUpdateHelper.obtainMessage(1);
            NullChecks.checkNotNullExpressionValue(msg, "obtainMessage(CMD_REFRESH_PROGRESS_VIEWS)");
            // Any refresh already queued is removed first so that only one is pending; the new one
            // is then sent after 1 ms, which restarts updates on resume.
            progressViewUpdateHelper.removeMessages(1);
            progressViewUpdateHelper.sendMessageDelayed(msg, 1);
            return;
        }
        NullChecks.throwUninitializedPropertyAccessException("progressViewUpdateHelper");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Tracks the id of the view being looked up, for the error message below.
        int id = R.id.actionNext;
        AppCompatImageView actionNext = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.actionNext);
        if (actionNext != null) {
            id = R.id.image;
            ImageFilterView image = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.image);
            if (image != null) {
                id = R.id.miniPlayerPlayPauseButton;
                AppCompatImageView playPauseButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.miniPlayerPlayPauseButton);
                if (playPauseButton != null) {
                    id = R.id.miniPlayerTitle;
                    MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.miniPlayerTitle);
                    if (title != null) {
                        // The root view is cast to LinearLayout, so the layout's root must be one.
                        this.binding = new DualViewBinding((LinearLayout) view,
                                actionNext,
                                image,
                                playPauseButton,
                                title, 2);
                        Context requireContext = requireContext();
                        NullChecks.checkNotNullExpressionValue(requireContext, "requireContext()");

                        view.setOnTouchListener(new TouchDispatcher(requireContext));
                        DualViewBinding binding = this.binding;
                        NullChecks.checkNotNull(binding);
                        AppCompatImageView appCompatImageView = (AppCompatImageView) binding.firstChild;
                        appCompatImageView.setOnClickListener(new ActionNextClickListener());
                        // bindControls reads binding, so it can only run after the binding is
                        // assigned above.
                        bindControls();
                        return;
                    }
                }
            }
        }
        // Reached when any lookup returns null, and id then holds the first missing view. For
        // example, if actionNext and image exist but the play/pause button does not, the message
        // names miniPlayerPlayPauseButton.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final void bindControls() {
        DualViewBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        AppCompatImageView appCompatImageView = (AppCompatImageView) binding.firstView;
        NullChecks.checkNotNullExpressionValue(appCompatImageView, "binding.actionNext");
        // The preference defaults to true, so the control
        // shows unless it was turned off.
        appCompatImageView.setVisibility(AppPrefs.preferences.getBoolean("toggle_add_controls", true) ? View.VISIBLE : View.GONE);
        DualViewBinding binding1 = this.binding;
        NullChecks.checkNotNull(binding1);
        binding1.firstView.setOnClickListener(this);
    }

    public final void updatePlayPauseIcon() {
        if (MusicPlayerRemote.isPlaying()) {


            DualViewBinding binding = this.binding;
            NullChecks.checkNotNull(binding);
            ((AppCompatImageView) binding.firstChild).setImageResource(R.drawable.ic_pause);


        } else {


            DualViewBinding binding = this.binding;
            NullChecks.checkNotNull(binding);
            ((AppCompatImageView) binding.firstChild).setImageResource(R.drawable.ic_play_arrow);


        }
    }

    public final void loadAlbumArt() {

        // Expects a current song, since its fields are read without a null check.
        Song currentSong = MusicPlayerRemote.getCurrentSong();
        RequestManager f = Glide.with(requireContext());


        Object successListener = SongArtworkKt.getArtwork(currentSong);

        // Keying the cache signature on the song's modified date makes Glide reload the artwork
        // when that date changes instead of serving a cached image. The default art covers both
        // loading and failure.
        RequestBuilder<?> thumbRequest = f.asDrawable().load(successListener).apply(ListUtils.imageOptions()).placeholder(R.drawable.default_album_art).error(R.drawable.default_album_art).signature(new ObjectKey(currentSong.getDateModified()));


        DualViewBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        thumbRequest.into((ImageFilterView) binding.data);

    }

    public final void updateTitle() {

        Song currentSong = MusicPlayerRemote.getCurrentSong();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Builds the line as title, bullet, then artist; for example, title Intro and artist Band
        // give "Intro • Band".
        SpannableString spannableString = SpannableString.valueOf(currentSong.getTitle());
        NullChecks.checkNotNullExpressionValue(spannableString, "valueOf(this)");
        spannableStringBuilder.append(spannableString);
        spannableStringBuilder.append(" • ");
        SpannableString spannableString2 = SpannableString.valueOf(currentSong.getArtistName());
        NullChecks.checkNotNullExpressionValue(spannableString2, "valueOf(this)");

        spannableStringBuilder.append(spannableString2);
        DualViewBinding binding = this.binding;
        NullChecks.checkNotNull(binding);
        // Selecting the text view lets it scroll as a marquee when the layout sets marquee
        // ellipsizing; unselected text stays still.
        binding.secondChild.setSelected(true);
        DualViewBinding binding1 = this.binding;
        NullChecks.checkNotNull(binding1);
        ((MaterialTextView) binding1.secondChild).setText(spannableStringBuilder);

    }
}
