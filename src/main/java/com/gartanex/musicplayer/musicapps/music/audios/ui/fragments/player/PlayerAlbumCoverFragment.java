/*
 * Shows the playing queue as a swipeable pager of album covers and keeps the pager page and the
 * service's queue position in step, in both directions. Service connection and queue changes
 * rebuild the adapter from the current queue, while a meta change only moves the pager. A page the
 * user selects goes back to the service as the song to play. The binding exists from onViewCreated
 * to onDestroyView, so the service callbacks that read it need the view to be alive. The page
 * transformer comes from a stored preference that is read once, when the view is made.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.player;

import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;


import app.common.AppPrefs;
import app.common.ViewFloatEvent;
import app.common.ViewHelpers;
import app.databinding.RootViewBinding;
import music.remote.MusicPlayerRemote;
import music.remote.PlaybackControlsCallbacks;
import music.remote.ProgressViewUpdateHelper;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsMusicServiceFragment;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.adapters.album.AlbumCoverPagerAdapter;

public final class PlayerAlbumCoverFragment extends AbsMusicServiceFragment
        implements ViewPager.OnPageChangeListener, PlaybackControlsCallbacks,
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Created in onViewCreated; onDestroyView treats it as a Handler and clears its pending
     * messages of type 1.
     */
    public ProgressViewUpdateHelper updateHandler;
    /**
     * Holds the pager as its view and the fragment root; set in onViewCreated and nulled in
     * onDestroyView.
     */
    public RootViewBinding binding;

    @Override
    public void onServiceConnected() {
        ViewHelpers.logDebug(this, "Service Connected");
        refreshPagerAdapter();
    }

    @Override
    public void onServiceQueueChanged() {
        ViewHelpers.logDebug(this, "Queue Changed");
        refreshPagerAdapter();
    }

    @Override
    public void onPlayingMetaChanged() {
        ViewHelpers.logDebug(this, "Playing Meta Changed");
        // Moving the pager fires onPageSelected with the new index, which then equals the queue
        // position, so the service is not told to play again. The check also skips the move when
        // the user's own swipe caused the change.
        if (((ViewPager) binding.view).getCurrentItem() != MusicPlayerRemote.getQueuePosition()) {
            ViewPager vp = (ViewPager) binding.view;
            int qIndex = MusicPlayerRemote.getQueuePosition();
            vp.setCurrentItem(qIndex, true);
        }
    }

    @Override
    public void onUpdateProgressViews(int m, int tM) {

    }

    public void refreshPagerAdapter() {

        ViewPager viewPager = (ViewPager) binding.view;
        // A fresh adapter is built on every call, so the pages match the queue as it is now.
        viewPager.setAdapter(new AlbumCoverPagerAdapter(getChildFragmentManager(), MusicPlayerRemote.getQueue()));
        PagerAdapter adapter = viewPager.getAdapter();
        // tell the pager and its observers that the data set changed
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ViewPager vp = (ViewPager) binding.view;
        int qIndex = MusicPlayerRemote.getQueuePosition();
        vp.setCurrentItem(qIndex, true);
        // Passing the queue position means onPageSelected finds no difference and only logs, so a
        // refresh never restarts a song.
        onPageSelected(MusicPlayerRemote.getQueuePosition());
    }

    public PlayerAlbumCoverFragment() {
        super(R.layout.fragment_player_album_cover);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.viewPager);
        if (viewPager == null) {
            throw new java.lang.NullPointerException("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(R.id.viewPager)));
        }
        binding = new RootViewBinding(2, viewPager, (FrameLayout) view);

        // register this fragment as a page change listener of the pager
        viewPager.addOnPageChangeListener(this);
        ((ViewPager) binding.view).setOffscreenPageLimit(2);
        // The preference is stored as a string. A missing value falls back to "0", which selects
        // the pager's own look (no transformer), and any other number selects ViewFloatEvent. A non-numeric value makes
        // parseInt throw NumberFormatException.
        String transform = AppPrefs.sharedPreferences.getString("album_cover_transform", "0");
        int valueOf = Integer.parseInt(transform != null ? transform : "0");
        ((ViewPager) binding.view).setPageTransformer(false, valueOf == 0 ? null : new ViewFloatEvent());
        updateHandler = new ProgressViewUpdateHelper(this, 0);
    }

    @Override
    public void onPageSelected(int position) {
        ViewHelpers.logDebug(this, "Page Selected " + position);
        // Only a page that differs from the queue position counts as a user choice. For example,
        // swiping from 3 to 4 while the service is at 3 plays index 4. With no service connected,
        // the swipe changes only the pager.
        if (position != MusicPlayerRemote.getQueuePosition()) {
            MusicService musicService = MusicPlayerRemote.service;
            if (musicService != null) {
                musicService.playSongAt(position);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int pos, float posOffset, int posOffsetPx) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onDestroyView.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).registerOnSharedPreferenceChangeListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PreferenceManager.getDefaultSharedPreferences(requireContext()).unregisterOnSharedPreferenceChangeListener(this);
        ((ViewPager) binding.view).removeOnPageChangeListener(this);
        Handler handler = updateHandler;
        if (handler != null) {
            handler.removeMessages(1);
        }
        // Cleared last because the lines above still read the pager through it.
        binding = null;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }
}
