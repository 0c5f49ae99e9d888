/*
 * Inflates the song menu sheet and looks up its header and action views directly in the
 * constructor. There is no separate bind step, so this binding only comes from inflate.
 */
package com.gartanex.musicplayer.musicapps.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartanex.musicplayer.musicapps.music.R;

/** View binding of song_menu_click_sheet: the song header and the seven song actions. */
public final class SongMenuClickSheetBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;
  public final ImageView image;
  public final TextView songName;
  public final TextView singerName;
  public final TextView songAlbumName;
  public final TextView playNext;
  public final TextView addToQueue;
  public final TextView addToPlayList;
  public final TextView setAsRingtone;
  public final TextView share;
  public final TextView detail;
  public final TextView delete;

  /**
   * Lookups are not checked: a view absent from the layout leaves its field null rather than
   * throwing, and callers meet the null only when they use the field.
   */
  private SongMenuClickSheetBinding(LinearLayout root) {
    this.rootView = root;
    this.image = root.findViewById(R.id.image);
    this.songName = root.findViewById(R.id.songName);
    this.singerName = root.findViewById(R.id.singerName);
    this.songAlbumName = root.findViewById(R.id.songAlbumName);
    this.playNext = root.findViewById(R.id.playNext);
    this.addToQueue = root.findViewById(R.id.addToQueue);
    this.addToPlayList = root.findViewById(R.id.addToPlayList);
    this.setAsRingtone = root.findViewById(R.id.setAsRingtone);
    this.share = root.findViewById(R.id.share);
    this.detail = root.findViewById(R.id.detail);
    this.delete = root.findViewById(R.id.delete);
  }

  public static SongMenuClickSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only lends layout params; addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.song_menu_click_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast needs the layout's root to be a LinearLayout.
    return new SongMenuClickSheetBinding((LinearLayout) root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
