/*
 * Turns the playback controls layout into a binding with nineteen typed child views plus the root.
 * inflate inflates the layout and passes its root to bind, which looks up every view by id, checks
 * each for null and hands them all to the private constructor. A missing view stops binding at
 * once through missing, which raises NullPointerException naming the id, so a binding built here
 * never has a null field. The layout's root must be a LinearLayout.
 */
package com.gartanex.musicplayer.musicapps.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.gartanex.musicplayer.musicapps.music.R;
import com.google.android.material.slider.Slider;

/** View binding of fragment_player_playback_controls (PlayerPlaybackControlsFragment). */
public final class FragmentPlayerPlaybackControlsBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;
  public final ImageButton equalizerButton;
  public final ImageButton favouriteButton;
  public final ImageView image;
  public final ImageView ivCoverBackground;
  public final ImageView ivCoverImage;
  public final ImageButton nextButton;
  public final ImageButton nowPlayingQueue;
  public final ImageButton playPauseButton;
  public final ImageView playerAnimation;
  public final ImageButton previousButton;
  public final Slider progressSlider;
  public final AppCompatImageButton repeatButton;
  public final RelativeLayout rlCoverBgContainer;
  public final ImageButton sleepTimerButton;
  public final TextView songCurrentProgress;
  public final TextView songInfo;
  public final TextView songTotalTime;
  public final TextView text;
  public final TextView title;

  /**
   * Private, so the only way to build one is through bind, which has already checked every
   * argument for null; the argument order must match the order bind passes.
   */
  private FragmentPlayerPlaybackControlsBinding(LinearLayout rootView, ImageButton equalizerButton,
      ImageButton favouriteButton, ImageView image, ImageView ivCoverBackground, ImageView ivCoverImage,
      ImageButton nextButton, ImageButton nowPlayingQueue, ImageButton playPauseButton,
      ImageView playerAnimation, ImageButton previousButton, Slider progressSlider,
      AppCompatImageButton repeatButton, RelativeLayout rlCoverBgContainer, ImageButton sleepTimerButton,
      TextView songCurrentProgress, TextView songInfo, TextView songTotalTime, TextView text,
      TextView title) {
    this.rootView = rootView;
    this.equalizerButton = equalizerButton;
    this.favouriteButton = favouriteButton;
    this.image = image;
    this.ivCoverBackground = ivCoverBackground;
    this.ivCoverImage = ivCoverImage;
    this.nextButton = nextButton;
    this.nowPlayingQueue = nowPlayingQueue;
    this.playPauseButton = playPauseButton;
    this.playerAnimation = playerAnimation;
    this.previousButton = previousButton;
    this.progressSlider = progressSlider;
    this.repeatButton = repeatButton;
    this.rlCoverBgContainer = rlCoverBgContainer;
    this.sleepTimerButton = sleepTimerButton;
    this.songCurrentProgress = songCurrentProgress;
    this.songInfo = songInfo;
    this.songTotalTime = songTotalTime;
    this.text = text;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from one and stays detached.
   */
  public static FragmentPlayerPlaybackControlsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPlayerPlaybackControlsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params for the root;
    // when attaching is asked for, addView does it as a separate step.
    View root = inflater.inflate(R.layout.fragment_player_playback_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPlayerPlaybackControlsBinding bind(View rootView) {
    // One id variable is reused for each lookup so the null check can pass the failed id to
    // missing. Views are checked in this fixed order, so the error names the first absent one.
    int id = R.id.equalizerButton;
    ImageButton equalizerButton = rootView.findViewById(id);
    if (equalizerButton == null) return missing(rootView, id);
    id = R.id.favouriteButton;
    ImageButton favouriteButton = rootView.findViewById(id);
    if (favouriteButton == null) return missing(rootView, id);
    id = R.id.image;
    ImageView image = rootView.findViewById(id);
    if (image == null) return missing(rootView, id);
    id = R.id.ivCoverBackground;
    ImageView ivCoverBackground = rootView.findViewById(id);
    if (ivCoverBackground == null) return missing(rootView, id);
    id = R.id.ivCoverImage;
    ImageView ivCoverImage = rootView.findViewById(id);
    if (ivCoverImage == null) return missing(rootView, id);
    id = R.id.nextButton;
    ImageButton nextButton = rootView.findViewById(id);
    if (nextButton == null) return missing(rootView, id);
    id = R.id.nowPlayingQueue;
    ImageButton nowPlayingQueue = rootView.findViewById(id);
    if (nowPlayingQueue == null) return missing(rootView, id);
    id = R.id.playPauseButton;
    ImageButton playPauseButton = rootView.findViewById(id);
    if (playPauseButton == null) return missing(rootView, id);
    id = R.id.playerAnimation;
    ImageView playerAnimation = rootView.findViewById(id);
    if (playerAnimation == null) return missing(rootView, id);
    id = R.id.previousButton;
    ImageButton previousButton = rootView.findViewById(id);
    if (previousButton == null) return missing(rootView, id);
    id = R.id.progressSlider;
    Slider progressSlider = rootView.findViewById(id);
    if (progressSlider == null) return missing(rootView, id);
    id = R.id.repeatButton;
    // The assignment casts the found view to the field's type, so a view with the right id but a
    // different class throws ClassCastException rather than NullPointerException.
    AppCompatImageButton repeatButton = rootView.findViewById(id);
    if (repeatButton == null) return missing(rootView, id);
    id = R.id.rlCoverBgContainer;
    RelativeLayout rlCoverBgContainer = rootView.findViewById(id);
    if (rlCoverBgContainer == null) return missing(rootView, id);
    id = R.id.sleepTimerButton;
    ImageButton sleepTimerButton = rootView.findViewById(id);
    if (sleepTimerButton == null) return missing(rootView, id);
    id = R.id.songCurrentProgress;
    TextView songCurrentProgress = rootView.findViewById(id);
    if (songCurrentProgress == null) return missing(rootView, id);
    id = R.id.songInfo;
    TextView songInfo = rootView.findViewById(id);
    if (songInfo == null) return missing(rootView, id);
    id = R.id.songTotalTime;
    TextView songTotalTime = rootView.findViewById(id);
    if (songTotalTime == null) return missing(rootView, id);
    id = R.id.text;
    TextView text = rootView.findViewById(id);
    if (text == null) return missing(rootView, id);
    id = R.id.title;
    TextView title = rootView.findViewById(id);
    if (title == null) return missing(rootView, id);
    // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
    // type; every child view has been checked before this point.
    return new FragmentPlayerPlaybackControlsBinding((LinearLayout) rootView, equalizerButton,
        favouriteButton, image, ivCoverBackground, ivCoverImage, nextButton, nowPlayingQueue,
        playPauseButton, playerAnimation, previousButton, progressSlider, repeatButton,
        rlCoverBgContainer, sleepTimerButton, songCurrentProgress, songInfo, songTotalTime, text, title);
  }

  /**
   * Declared to return a binding only so call sites can write return missing(...); it always
   * throws. getResourceName gives the full name, in the form <package>:id/title for R.id.title, so
   * the message points at the exact view.
   */
  private static FragmentPlayerPlaybackControlsBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
