/*
 * Base for the playback controls panel: it wires a progress slider, previous and next buttons and
 * a repeat button supplied by subclasses, and turns music service events into refresh hooks. A
 * ProgressViewUpdateHelper, built in onCreate with this fragment as its callbacks, gets a what-1
 * message in onResume, and that message is removed in onPause. onUpdateProgressViews moves the
 * slider and rewrites the time labels. Slider and button listeners are attached in onStart. Every
 * view getter except getRepeatButton defaults to null and is null-checked, so subclasses override
 * only the controls they have.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.slider.Slider;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.utils.MediaUtils;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.MusicSeekSkipTouchListener;

import app.listeners.SeekBarChangeListener;
import app.listeners.SeekBarTouchListener;
import app.listeners.RepeatModeClickListener;

import music.remote.MusicPlayerRemote;
import music.remote.PlaybackControlsCallbacks;
import music.remote.ProgressViewUpdateHelper;

public abstract class AbsPlayerControlsFragment extends AbsMusicServiceFragment implements PlaybackControlsCallbacks {
    public ProgressViewUpdateHelper progressViewUpdateHelper;
    /**
     * Repeat mode assumed when no service is bound; it selects the repeat-off icon.
     */
    public static final int defaultValue = 0;
    /**
     * Kept so onStart can remove the listener it added last time before adding a new one.
     */
    private Slider.OnChangeListener seekBarChangeListener;
    private Slider.OnSliderTouchListener seekBarTouchListener;

    public AbsPlayerControlsFragment() {
        super(R.layout.fragment_player_playback_controls);
    }

    /**
     * Shrinks the view to 90% around its centre, shows it, grows it to 110% over 200 ms on a
     * decelerating curve, then settles it at 100% over another 200 ms. The pivot uses integer
     * division, so a 101-pixel-wide view pivots at 50; before layout the size is 0 and the pivot
     * is the top-left corner.
     */
    public static void popIn(View view) {
        view.clearAnimation();
        view.setScaleX(0.9f);
        view.setScaleY(0.9f);
        view.setVisibility(View.VISIBLE);
        view.setPivotX((float) (view.getWidth() / 2));
        view.setPivotY((float) (view.getHeight() / 2));
        view.animate().setDuration(200).setInterpolator(new DecelerateInterpolator()).scaleX(1.1f).scaleY(1.1f).withEndAction(() -> view.animate().setDuration(200).scaleX(1.0f).scaleY(1.0f).start()).start();
    }

    public TextView getPositionTextView() {
        return null;
    }

    public TextView getDurationTextView() {
        return null;
    }

    /**
     * Reads the repeat mode from MusicPlayerRemote.service, or uses 0 when there is no service. 0
     * shows the off icon, 1 the repeat icon and 2 the repeat-one icon; any other value leaves the
     * current icon.
     */
    public final void updateRepeatIcon() {
        MusicService mediaPlaybackService = MusicPlayerRemote.service;
        int repeatMode = mediaPlaybackService != null ? mediaPlaybackService.repeatMode : defaultValue;
        if (repeatMode != defaultValue) {
            if (repeatMode != 1) {
                if (repeatMode == 2) {
                    getRepeatButton().setImageResource(R.drawable.ic_repeat_one);
                }
            } else {
                getRepeatButton().setImageResource(R.drawable.ic_repeat);
            }
        } else {
            getRepeatButton().setImageResource(R.drawable.ic_repeat_off);
        }
    }

    @Override
    public final void onUpdateProgressViews(int position, int duration) {
        Slider progressSlider;
        float to;
        // Any position at or past the duration stops here, leaving the slider and both labels
        // unchanged: for example position 3000 with duration 3000, or any position with a duration
        // of 0.
        if (position >= duration) {
            return;
        }
        try {
            progressSlider = getProgressSlider();
            if (progressSlider != null) {
                to = (float) duration;
                try {
                    // The upper bound is set before the value so that a position beyond the old
                    // bound is accepted; for example, after a 180000 ms song, position 200000 of a
                    // 240000 ms song fits once valueTo is 240000.
                    progressSlider.setValueTo(to);
                    float f = (float) position;
                    // A position below valueFrom, such as a negative one, leaves the slider where
                    // it was; exceptions from the slider calls are caught and dropped by the inner
                    // catch.
                    if (f >= progressSlider.getValueFrom() && f <= to) {
                        progressSlider.setValue(f);
                    } else {
                        // the exception is only created, not thrown
                        new IllegalStateException("Slider value(" + f + ") must be between " + progressSlider.getValueFrom() + " and " + progressSlider.getValueTo());
                    }
                } catch (Exception e10) {
                }
            }
        } catch (Exception e11) {
            // Only exceptions from getProgressSlider reach this catch, and the labels below are
            // still updated afterwards.
            Log.d("progressSliderTAG", String.valueOf(e11.getMessage()));
        }

        TextView durationTextView = getDurationTextView();
        if (durationTextView != null) {
            durationTextView.setText(MediaUtils.formatTime(duration));
        }
        TextView positionTextView = getPositionTextView();
        if (positionTextView != null) {
            positionTextView.setText(MediaUtils.formatTime(position));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.progressViewUpdateHelper = new ProgressViewUpdateHelper(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        ProgressViewUpdateHelper progressViewUpdateHelper2 = this.progressViewUpdateHelper;
        // Drops queued what-1 messages so no progress update runs while the fragment is paused.
        progressViewUpdateHelper2.removeMessages(1);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ProgressViewUpdateHelper progressViewUpdateHelper2 = this.progressViewUpdateHelper;
        Message message = progressViewUpdateHelper2.obtainMessage(1);
        // Pending what-1 messages are cleared first, so a repeated onResume still leaves only one
        // queued; the new message is delivered after 1 ms.
        progressViewUpdateHelper2.removeMessages(1);
        progressViewUpdateHelper2.sendMessageDelayed(message, 1);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Slider progressSlider = getProgressSlider();
        if (progressSlider != null) {
            // A listener from an earlier onStart is removed so that a restart doesn't leave two
            // listeners on the slider.
            if (seekBarChangeListener != null) {
                progressSlider.removeOnChangeListener(seekBarChangeListener);
            }
            seekBarChangeListener = new SeekBarChangeListener(AbsPlayerControlsFragment.this);
            progressSlider.addOnChangeListener(seekBarChangeListener);
        }

        Slider progressSlider2 = getProgressSlider();
        if (progressSlider2 != null) {
            if (seekBarTouchListener != null) {
                progressSlider2.removeOnSliderTouchListener(seekBarTouchListener);
            }
            seekBarTouchListener = new SeekBarTouchListener(AbsPlayerControlsFragment.this);
            progressSlider2.addOnSliderTouchListener(seekBarTouchListener);
        }
        ImageButton previousButton = getPreviousButton();
        if (previousButton != null) {
            FragmentActivity requireActivity = requireActivity();
            // The same listener class serves both buttons; the flag is false here and true for the
            // next button.
            previousButton.setOnTouchListener(new MusicSeekSkipTouchListener(requireActivity, false));
        }
        ImageButton nextButton = getNextButton();
        if (nextButton != null) {
            FragmentActivity requireActivity2 = requireActivity();
            nextButton.setOnTouchListener(new MusicSeekSkipTouchListener(requireActivity2, true));
        }
        // getRepeatButton is used without a null check, so subclasses must return a real button.
        getRepeatButton().setOnClickListener(new RepeatModeClickListener());
    }

    public abstract AppCompatImageButton getRepeatButton();

    /** Everything shown from the service: play/pause, repeat, song and favourite. */
    public void refreshAll() {
    }

    /** The repeat mode changed. */
    public void refreshPlaybackState() {
    }

    /** The favourite state of the playing song changed. */
    public void refreshFavorite() {
    }

    /** Playback started or paused. */
    public void refreshPlayPauseIcon() {
    }

    /** Another song is playing. */
    public void refreshSongDetails() {
    }

    /** Nothing is left to play. */
    public void onPlaybackCleared() {
    }

    @Override
    public void onServiceConnected() {
        // A fresh connection refreshes every control through refreshAll; the callbacks below each
        // map one event to one narrower hook.
        refreshAll();
    }

    @Override
    public void onPlayingMetaChanged() {
        refreshSongDetails();
    }

    @Override
    public void onPlayStateChanged() {
        refreshPlayPauseIcon();
    }

    @Override
    public void onRepeatModeChanged() {
        refreshPlaybackState();
    }

    @Override
    public void onFavoriteStateChanged() {
        refreshFavorite();
    }

    /**
     * The user drags the slider: the position text follows the thumb. The seek itself happens when
     * the drag ends (SeekBarTouchListener).
     */
    public void onProgressChangedFromUser(int progress, int total) {
        // total is not used; only the position label is rewritten.
        TextView positionTextView = getPositionTextView();
        if (positionTextView != null) {
            positionTextView.setText(MediaUtils.formatTime(progress));
        }
    }

    public ImageButton getNextButton() {
        return null;
    }

    public ImageButton getPreviousButton() {
        return null;
    }

    public Slider getProgressSlider() {
        return null;
    }
}
