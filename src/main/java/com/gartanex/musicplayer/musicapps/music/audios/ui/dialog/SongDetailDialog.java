/*
 * Shows a titled dialog with six labelled rows describing the Song passed in the "extra_songs"
 * argument. Every row is first filled with a placeholder through MediaHelpers.makeBoldLabel. The
 * rows are then overwritten from the song: if the file at song.getData() exists, values come from
 * the file and the song. Otherwise only title, album, artist and length come from the Song, and
 * the path and size rows keep "-". The finished layout is placed in a dialog with the song_info
 * title and an OK button.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.dialogs.NullChecks;
import app.media.MediaHelpers;
import app.media3.MediaUtils;

import com.google.android.material.textview.MaterialTextView;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song;

import java.io.File;

public final class SongDetailDialog extends DialogFragment {

    public static final int Companion;

    static {
        Companion = 0;
        new MediaHelpers();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        Context context = requireContext();
        NullChecks.checkNotNullExpressionValue(context, "requireContext()");
        final View inflate = getLayoutInflater().inflate(R.layout.dialog_file_details, null, false);
        // i is updated before each lookup so the final exception names the first missing view. For
        // example, if fileName is absent, the message names R.id.fileName.
        int i = R.id.albumName;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.albumName);
        if (materialTextView != null) {
            i = R.id.artistName;
            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.artistName);
            if (materialTextView2 != null) {
                i = R.id.fileName;
                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.fileName);
                if (materialTextView3 != null) {
                    i = R.id.filePath;
                    MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.filePath);
                    if (materialTextView4 != null) {
                        i = R.id.fileSize;
                        MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.fileSize);
                        if (materialTextView5 != null) {
                            i = R.id.trackLength;
                            MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.trackLength);
                            if (materialTextView6 != null) {
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                // requireArguments throws when no arguments were set. If the key
                                // is missing, song is null and every row keeps its placeholder.
                                Song song = (Song) requireArguments().getParcelable("extra_songs");
                                // Placeholders are "-" for each row except album, which shows
                                // "Unknown".
                                materialTextView3.setText(MediaHelpers.makeBoldLabel(context, R.string.song, "-"));
                                materialTextView.setText(MediaHelpers.makeBoldLabel(context, R.string.albums, "Unknown"));
                                materialTextView2.setText(MediaHelpers.makeBoldLabel(context, R.string.artists, "-"));
                                materialTextView4.setText(MediaHelpers.makeBoldLabel(context, R.string.label_file_path, "-"));
                                materialTextView5.setText(MediaHelpers.makeBoldLabel(context, R.string.label_file_size, "-"));
                                materialTextView6.setText(MediaHelpers.makeBoldLabel(context, R.string.label_track_length, "-"));
                                if (song != null) {
                                    File file = new File(song.getData());
                                    // Only an existing file supplies the name, absolute path and
                                    // size; the other branch falls back to the Song's own fields.
                                    if (file.exists()) {
                                        materialTextView3.setText(MediaHelpers.makeBoldLabel(context, R.string.song, file.getName()));
                                        // The "<unknown>" marker is shown as lowercase "unknown";
                                        // any other album name is shown as stored.
                                        if (NullChecks.areEqual(song.getAlbumName(), "<unknown>")) {
                                            materialTextView.setText(MediaHelpers.makeBoldLabel(context, R.string.albums, "unknown"));
                                        } else {
                                            materialTextView.setText(MediaHelpers.makeBoldLabel(context, R.string.albums, song.getAlbumName()));
                                        }
                                        if (NullChecks.areEqual(song.getArtistName(), "<unknown>")) {
                                            materialTextView2.setText(MediaHelpers.makeBoldLabel(context, R.string.artists, "unknown"));
                                        } else {
                                            materialTextView2.setText(MediaHelpers.makeBoldLabel(context, R.string.artists, song.getArtistName()));
                                        }
                                        materialTextView4.setText(MediaHelpers.makeBoldLabel(context, R.string.label_file_path, file.getAbsolutePath()));
                                        // Both divisions are on long and truncate, so the size is
                                        // whole mebibytes. For example, 5,767,168 bytes becomes
                                        // 5632, then 5, and shows "5 MB"; any file under 1,048,576
                                        // bytes shows "0 MB".
                                        materialTextView5.setText(MediaHelpers.makeBoldLabel(context, R.string.label_file_size, (file.length() / 1024) / 1024 + " MB"));
                                        try {
                                            materialTextView6.setText(MediaHelpers.makeBoldLabel(context, R.string.label_track_length, com.gartanex.musicplayer.musicapps.music.audios.helpers.utils.MediaUtils.formatDuration(song.getDuration())));
                                        } catch (Exception unused) {
                                            materialTextView6.setText(MediaHelpers.makeBoldLabel(context, R.string.label_track_length, com.gartanex.musicplayer.musicapps.music.audios.helpers.utils.MediaUtils.formatDuration(song.getDuration())));
                                        }
                                    } else {
                                        // The title is used instead of a file name, and album and
                                        // artist are shown without the "<unknown>" mapping.
                                        materialTextView3.setText(MediaHelpers.makeBoldLabel(context, R.string.song, song.getTitle()));
                                        materialTextView.setText(MediaHelpers.makeBoldLabel(context, R.string.albums, song.getAlbumName()));
                                        materialTextView2.setText(MediaHelpers.makeBoldLabel(context, R.string.artists, song.getArtistName()));
                                        materialTextView6.setText(MediaHelpers.makeBoldLabel(context, R.string.label_track_length, com.gartanex.musicplayer.musicapps.music.audios.helpers.utils.MediaUtils.formatDuration(song.getDuration())));
                                    }
                                }
                                // A null listener on the positive button means OK simply closes
                                // the dialog.
                                AlertDialog materialDialog = MediaUtils.createTitledDialogBuilder(this, R.string.song_info).setPositiveButton(android.R.string.ok, null).setView(linearLayout).create();
                                NullChecks.checkNotNullExpressionValue(materialDialog, "materialDialog(R.string.\u2026ot)\n            .create()");
                                MediaUtils.attachShowListener(materialDialog);
                                return materialDialog;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the six text views is missing from dialog_file_details.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
