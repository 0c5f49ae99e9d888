/*
 * Supplies one pager page per song, and each page shows that song's album art. getItem builds a
 * new AlbumCoverFragment and passes it the song in its argument bundle under the SONG key. The
 * fragment reads the song back in onCreate, inflates the cover layout in onCreateView and loads
 * the artwork with Glide in onViewCreated, so the song is set before the image loads.
 */
package com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song;

import java.util.List;

import kotlin.Pair;

import songs.SongArtworkKt;

public final class AlbumCoverPagerAdapter extends FragmentPagerAdapter {
    public final List<Song> songs;

    public AlbumCoverPagerAdapter(@NonNull FragmentManager fm,
                                  @NonNull List<? extends Song> dataSet) {
        super(fm);
        // The list is kept as given, not copied, so getCount and getItem both read the caller's
        // list directly and see any later changes to it.
        this.songs = (List<Song>) dataSet;
    }

    @Override
    public final Fragment getItem(int position) {
        // A position outside 0 to getCount() - 1 makes List.get throw IndexOutOfBoundsException.
        Song song = songs.get(position);
        Fragment fragment = new AlbumCoverFragment();
        // onCreate reads this entry back with getParcelable, so Song must be storable in the
        // bundle as a Parcelable.
        fragment.setArguments(BundleKt.bundleOf(new Pair<>(AlbumCoverFragment.SONG, song)));
        return fragment;
    }

    @Override
    public final int getCount() {
        return songs.size();
    }

    public static final class AlbumCoverFragment extends Fragment {
        public Song song;
        public static final int DEFAULT_INDEX = 0;

        public AlbumCoverFragment() {
        }

        @Override
        public final void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                // With no arguments, song stays null and onViewCreated falls back to the default
                // art.
                song = requireArguments().getParcelable(SONG);
            }
        }

        @NonNull
        @Override
        public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View binding = inflater.inflate(R.layout.fragment_album_cover, container, false);
            // The layout must contain the player image view.
            if (ViewBindings.findChildViewById(binding, R.id.player_image) == null) {
                String resourceName = binding.getResources().getResourceName(R.id.player_image);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The cast requires the layout's root to be a ConstraintLayout; any other root throws
            // ClassCastException.
            return (ConstraintLayout) binding;
        }

        @Override
        public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The Glide signature is the song's modification date, so a changed date makes Glide
            // load the image again instead of reusing its cache; a null song loads null with key 0
            // and shows the default art.
            ImageView testImageView = view.findViewById(R.id.player_image);
            // Loads the song's album art, with the default art while loading and when there is none.
            Glide.with(this)
                    .load(song != null ? SongArtworkKt.getArtwork(song) : null)
                    .placeholder(R.drawable.default_album_art)
                    .error(R.drawable.default_album_art)
                    .signature(new ObjectKey(song != null ? song.getDateModified() : 0L))
                    .into(testImageView);
        }

        /**
         * Bundle key shared by getItem, which writes the song, and onCreate, which reads it.
         */
        private static final String SONG = "song";

    }
}
