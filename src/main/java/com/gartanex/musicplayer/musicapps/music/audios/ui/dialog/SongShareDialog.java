/*
 * Builds a titled list dialog offering three ways to share the Song passed in the "extra_songs"
 * argument. The middle option's label is the localized "currently listening to" text filled with
 * the song's title and artist. The tapped option goes to a DialogOptionClickListener that also
 * receives this fragment, the song, the formatted text and 1; a Cancel button closes the dialog.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.dialogs.NullChecks;
import app.media.TextJoiner;
import app.media3.MediaUtils;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song;

import dialogs.DialogOptionClickListener;

import java.util.Arrays;

public final class SongShareDialog extends DialogFragment {

    public static final int Companion;

    static {
        Companion = 0;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // song may be null; the format below then receives null for both arguments.
        Song song = (Song) requireArguments().getParcelable("extra_songs");
        String string = getString(R.string.currently_listening_to_x_by_x);
        NullChecks.checkNotNullExpressionValue(string, "getString(R.string.currently_listening_to_x_by_x)");
        Object[] objArr = {song != null ? song.getTitle() : null, song != null ? song.getArtistName() : null};
        // Arguments fill the format in order: title first, then artist name.
        String format = String.format(string, Arrays.copyOf(objArr, 2));
        NullChecks.checkNotNullExpressionValue(format, "format(format, *args)");
        // setItems reports the tapped index to the listener. The three labels are at indices 0, 1
        // and 2, and the middle one is the formatted text passed through TextJoiner.join with
        // curly opening and closing quotes.
        AlertDialog materialDialog = MediaUtils.createTitledDialogBuilder(this, R.string.what_do_you_want_to_share).setItems(new CharSequence[]{getString(R.string.the_audio_file), TextJoiner.join(TextJoiner.join("“", format), "”"), getString(R.string.social_stories)}, new DialogOptionClickListener(this, song, format, 1)).setNegativeButton(R.string.action_cancel, null).create();
        NullChecks.checkNotNullExpressionValue(materialDialog, "materialDialog(R.string.…ll)\n            .create()");
        MediaUtils.attachShowListener(materialDialog);
        return materialDialog;
    }
}
