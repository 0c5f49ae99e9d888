/*
 * Screen fragment for the playlist detail layout that sets up its toolbar and sends artist and
 * album taps to their detail destinations. The toolbar binding is created in onViewCreated and
 * dropped in onDestroyView, so binding is non-null only between those two callbacks.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.other;

import android.os.Bundle;
import android.view.View;

import app.databinding.ToolbarLayoutBinding;
import app.dialogs.NullChecks;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.transition.MaterialSharedAxis;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsMusicServiceFragment;

import kotlin.Pair;

import listeners.ItemClickListener;
import listeners.ArtistClickListener;

public final class DetailListFragment extends AbsMusicServiceFragment implements ArtistClickListener, ItemClickListener {
    public ToolbarLayoutBinding binding;

    public DetailListFragment() {
        super(R.layout.fragment_playlist_detail);
    }

    @Override
    public void onArtistClick(long artistId, View textView) {
        // Passes the id under extra_artist_id and maps the tapped view to a transition name made
        // from that id. For example, artist 42 gives the name "42", which the destination must
        // also use for the shared element to animate.
        NavHostFragment.findNavController(this).navigate(R.id.artistDetailsFragment, BundleKt.bundleOf(new Pair<>("extra_artist_id", artistId)), null, FragmentNavigatorExtrasKt.FragmentNavigatorExtras(new Pair<>(textView, String.valueOf(artistId))));
    }

    @Override
    public void onAlbumClick(long albumId, View albumCoverView) {
        // Works the same way as for artists, with the album id passed under extra_album_id.
        NavHostFragment.findNavController(this).navigate(R.id.albumDetailsFragment, BundleKt.bundleOf(new Pair<>("extra_album_id", albumId)), null, FragmentNavigatorExtrasKt.FragmentNavigatorExtras(new Pair<>(albumCoverView, String.valueOf(albumId))));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses forward Y-axis motion on entry and backward motion on return, so going back
        // reverses the entry slide.
        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, true));
        setReturnTransition(new MaterialSharedAxis(MaterialSharedAxis.Y, false));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views no longer exist at this point; clearing the field stops it from holding the
        // destroyed view tree.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        binding = ToolbarLayoutBinding.bind(view);
        hostActivity().setSupportActionBar(binding.toolbar);
        binding.progressIndicator.hide();
        binding.appBar.setStatusBarForeground(MaterialShapeDrawable.createWithElevationOverlay(requireContext()));
    }
}
