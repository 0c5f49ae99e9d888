package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService;

import kotlinx.coroutines.Job;

import music.remote.MusicPlayerRemote;

/**
 * Touch handler for a skip button. A tap skips or goes back. A press starts a coroutine job on
 * DOWN, which is cancelled on UP or CANCEL.
 */
public final class MusicSeekSkipTouchListener implements View.OnTouchListener {
    public final int touchSlop;
    public final FragmentActivity fragmentActivity;
    public final boolean isForward;
    public float downX, downY;
    public boolean seeking;
    public Job job;
    public int pointerId;

    public MusicSeekSkipTouchListener(FragmentActivity fragmentActivity, boolean isForward) {
        this.fragmentActivity = fragmentActivity;
        this.isForward = isForward;
        // The slop is in pixels, scaled for the device density.
        touchSlop = ViewConfiguration.get(fragmentActivity).getScaledTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Integer action = event != null ? event.getActionMasked() : null;

        // A null event counts as a non-down action and returns false.
        if (action == null || action != MotionEvent.ACTION_DOWN) {
            if (action != null) {
                int iAction = action;
                if (iAction == MotionEvent.ACTION_UP) {
                    try {
                        // Cancels the press job before deciding whether this release was a tap.
                        Job runningJob = job;
                        if (runningJob != null) {
                            runningJob.cancel(null);
                        }
                        float upX = event.getX();
                        float upY = event.getY();
                        if (!seeking) {
                            float deltaX = Math.abs(downX - upX);
                            float deltaY = Math.abs(downY - upY);
                            // A release within the touch slop counts as a tap and skips instead of seeking.
                            boolean isTouchSlop = !(deltaX > (float) touchSlop || deltaY > (float) touchSlop);
                            if (isTouchSlop) {
                                if (!isForward) {
                                    MusicService service = MusicPlayerRemote.service;
                                    if (service != null) {
                                        try {
                                            // Beyond 2000 the current track restarts at 0;
                                            // otherwise the previous song plays. Exceptions here
                                            // are swallowed.
                                            if (service.position() > 2000) {
                                                service.seek(0);
                                            } else {
                                                service.playPreviousSong();
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    }
                                } else {
                                    MusicPlayerRemote.playNextSong();
                                }
                            }
                        }
                        // Cleared on every UP, so the next gesture starts as a possible tap.
                        seeking = false;
                        return false;
                    } catch (Exception ignored1) {
                        return false;
                    }
                }
            }

            if (action != null) {
                // CANCEL stops the job but leaves seeking unchanged until the next UP.
                if (action == MotionEvent.ACTION_CANCEL) {
                    Job runningJob = job;
                    if (runningJob != null) {
                        runningJob.cancel(null);
                    }
                }
            }
            return false;

        } else {
            try {
                downX = event.getX();
                downY = event.getY();
                // Overwrites job without cancelling any job from an earlier DOWN.
                job = MusicSeekSkipPressKt.launchSeekJob(this);
            } catch (Exception ignored) {
            }
            // Always returns false, so the view's own onTouchEvent still handles every action.
            return false;
        }
    }


}
