package com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.album;

import a0.b_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.n_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.c_2;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song;

import cover.CoverResource;

import glide.GlideRequest;
import glide.GlideRequests;
import glide.PlayerRemoteGlideRequest;

import java.util.List;

import kotlin.Pair;

import o5.f_2;

import pager.BaseFragmentPagerAdapter;

import z5.h_2;

/**
 * Pager adapter that builds one AlbumCoverFragment per song, so the page count always equals the
 * size of the song list.
 */
public final class AlbumCoverPagerAdapter extends BaseFragmentPagerAdapter {
    public final List<Song> songs;

    public AlbumCoverPagerAdapter(@NonNull FragmentManager fm,
                                  @NonNull List<? extends Song> dataSet) {
        super(fm);
        // The cast keeps the caller's list itself, so getCount and getItem always read its current
        // contents.
        this.songs = (List<Song>) dataSet;
    }

    @Override
    public final Fragment getItem(int position) {
        int defaultIndex = AlbumCoverFragment.DEFAULT_INDEX;
        // position must lie in 0..size-1, or List.get throws IndexOutOfBoundsException.
        Song song = songs.get(position);
        Fragment fragment = new AlbumCoverFragment();
        // The song travels as a fragment argument under SONG, so a fragment recreated through the
        // no-argument constructor can still read it back.
        fragment.setArguments(b_2.h(new Pair<>(AlbumCoverFragment.SONG, song)));
        return fragment;
    }

    @Override
    public final int getCount() {
        return songs.size();
    }

    public static final class AlbumCoverFragment extends Fragment {
        public Song song;
        public static final int DEFAULT_INDEX = 0;

        /**
         * Empty public constructor so the framework can recreate the fragment; all state comes
         * from the arguments.
         */
        public AlbumCoverFragment() {
        }

        @Override
        public final void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without arguments the song stays null, and onViewCreated then passes null to the
            // cover request.
            if (getArguments() != null) {
                song = requireArguments().getParcelable(SONG);
            }
        }

        @NonNull
        @Override
        public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View binding = inflater.inflate(R.layout.fragment_album_cover, container, false);
            // The layout must contain the player image view.
            if (n_2.h(R.id.player_image, binding) == null) {
                String resourceName = binding.getResources().getResourceName(R.id.player_image);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException
            // is thrown.
            return (ConstraintLayout) binding;
        }

        @Override
        public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            ImageView testImageView = view.findViewById(R.id.player_image);
            GlideRequests requests = (GlideRequests) c_2.c(getContext()).g(this);
            // Build a request that loads the cover as a CoverResource.
            GlideRequest request = new GlideRequest<>(requests.u, requests, CoverResource.class, requests.v);
            f_2 defaultStrategy = PlayerRemoteGlideRequest.DEFAULT_STRATEGY;
            GlideRequest fullRequest =
                    (GlideRequest) request
                            .V(song)
                            .K(PlayerRemoteGlideRequest.createAlbumArtOptions(song))
                            .t(h_2.b, true);
            fullRequest.F(testImageView);
        }

        private static final String SONG = "song";

    }
}
