package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.other;

import android.os.Bundle;
import android.view.View;

import app.databinding.ToolbarLayoutBinding;
import app.dialogs.NullChecks;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.transition.MaterialSharedAxis;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsMusicServiceFragment;

import kotlin.Pair;

import listeners.AlbumClickListener;
import listeners.ArtistClickListener;

public final class DetailListFragment extends AbsMusicServiceFragment implements ArtistClickListener, AlbumClickListener {
    public ToolbarLayoutBinding binding;

    public DetailListFragment() {
        super(R.layout.fragment_playlist_detail);
    }

    @Override
    public void onArtistClick(long artistId, View textView) {
        // The artist id goes into the arguments under "extra_artist_id". The clicked view is
        // paired with the same id as a string.
        e_2.m(this).l(R.id.artistDetailsFragment, androidx.core.os.a_2.b(new Pair<>("extra_artist_id", artistId)), null, f_2.c(new Pair<>(textView, String.valueOf(artistId))));
    }

    @Override
    public void onAlbumClick(long albumId, View albumCoverView) {
        // Same pattern as onArtistClick, keyed by "extra_album_id" with the album cover view.
        e_2.m(this).l(R.id.albumDetailsFragment, androidx.core.os.a_2.b(new Pair<>("extra_album_id", albumId)), null, f_2.c(new Pair<>(albumCoverView, String.valueOf(albumId))));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter transition moves forward along Y and the return transition backward, so
        // leaving reverses the entry motion.
        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, true));
        setReturnTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, false));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is cleared to stop holding destroyed
        // views.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Binds to the view the superclass constructor's layout already inflated; nothing is
        // inflated here.
        binding = ToolbarLayoutBinding.bind(view);
        hostActivity().B(binding.toolbar);
        binding.progressIndicator.hide();
        binding.appBar.setStatusBarForeground(MaterialShapeDrawable.createWithElevationOverlay(requireContext()));
    }
}
