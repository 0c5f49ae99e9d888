/*
 * Routes taps on the player's playback controls to one action, chosen by the number the listener
 * was built with. Each action works on the owning controls fragment and the shared
 * MusicPlayerRemote. The actions cover the current song's favorite state, the fragment's timer
 * dialog, play/pause with a matching drawable and a published playback state, and opening the
 * queue screen.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.player;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService;
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.SleepTimerDialog;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsPlayerControlsFragment;

import com.gartanex.musicplayer.musicapps.music.databinding.FragmentPlayerPlaybackControlsBinding;
import images.ImageLoading;

import music.remote.MusicPlayerRemote;

import events.ObserverHolder;
import utils.AppUtils;

public final class PlayerControlsClickListener implements View.OnClickListener {
    /**
     * 0 toggles favorite, 1 opens the timer dialog and 2 is play/pause; any other value, negatives
     * included, opens the queue screen.
     */
    public final int action;
    public final PlayerPlaybackControlsFragment fragment;

    public PlayerControlsClickListener(PlayerPlaybackControlsFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PlayerPlaybackControlsFragment playerPlaybackControlsFragment = this.fragment;
        switch (i) {
            case 0:
                playerPlaybackControlsFragment.toggleFavorite(MusicPlayerRemote.getCurrentSong());
                return;
            case 1:
                SleepTimerDialog sleepTimerDialog = playerPlaybackControlsFragment.equalizerDialog;
                // Shows the dialog only when it exists and is not already on screen, so repeated
                // taps don't stack it. The time listener below is attached on every tap, even when
                // the dialog was already open.
                if (sleepTimerDialog != null && !sleepTimerDialog.isShowing()) {
                    SleepTimerDialog sleepTimerDialog2 = playerPlaybackControlsFragment.equalizerDialog;
                    if (sleepTimerDialog2 != null) {
                        sleepTimerDialog2.show();
                    }
                }
                SleepTimerDialog sleepTimerDialog3 = playerPlaybackControlsFragment.equalizerDialog;
                if (sleepTimerDialog3 != null) {
                    sleepTimerDialog3.onTimeSelected = new SleepTimerSelectionListener(playerPlaybackControlsFragment);
                    return;
                }
                return;
            case 2:
                try {
                    // Reads the state before acting, so the tap flips it: playing pauses and loads
                    // the pause drawable, and anything else resumes and loads the play drawable.
                    if (MusicPlayerRemote.isPlaying()) {
                        MusicPlayerRemote.pausePlayback();
                        Log.d("TestingAnimation", "setUpPlayPauseFab: PauseNow");
                        FragmentPlayerPlaybackControlsBinding playerPlaybackControlsBinding = playerPlaybackControlsFragment.binding;
                        ImageView imageView = playerPlaybackControlsBinding.playerAnimation;

                        ImageLoading.loadResourceImage(imageView, R.drawable.player_anim_pause);
                    } else {
                        // Resume goes through the service only when one is connected; the lines
                        // after it run either way.
                        MusicService musicService = MusicPlayerRemote.service;
                        if (musicService != null) {
                            musicService.resumePlayback();
                        }
                        Log.d("TestingAnimation", "setUpPlayPauseFab: PlayNow");
                        FragmentPlayerPlaybackControlsBinding playerPlaybackControlsBinding1 = playerPlaybackControlsFragment.binding;
                        ImageView imageView1 = playerPlaybackControlsBinding1.playerAnimation;
                        ImageLoading.loadResourceImage(imageView1, R.drawable.player_anim_play);

                    }
                    AbsPlayerControlsFragment.popIn(view);
                    // Set to TRUE after both pause and resume, so observers learn that the state
                    // changed but not which way.
                    ObserverHolder.playbackState.setValue(Boolean.TRUE);
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                FragmentActivity requireActivity = playerPlaybackControlsFragment.requireActivity();
                // Opens the queue screen (it follows the service's queue itself) and collapses the
                // player, which would cover it. (The navigation options are not in the tree.)
                AppUtils.findNavController(requireActivity).navigate(R.id.playing_queue_fragment, null, null, null);
                playerPlaybackControlsFragment.mainActivity().collapsePanel();
                return;
        }
    }
}
