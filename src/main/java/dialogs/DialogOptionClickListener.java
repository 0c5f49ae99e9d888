/*
 * Handles a tap on an item of a list dialog, choosing by kind between adding songs to a playlist
 * (kind 0) and sharing a song (any other kind). The which argument is the tapped position. For
 * playlists, position 0 opens a new-playlist dialog and later positions index the stored name
 * list. For sharing, position 0 shares the song itself and position 1 shares a text line.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song;
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.AddToPlaylistDialog;
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.CreatePlaylistDialog;
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.SongShareDialog;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.PlaylistViewModel;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.utils.MediaUtils;

import app.dialogs.NullChecks;

import java.io.Serializable;
import java.util.List;

import kotlin.Pair;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DialogFragment owner;
    /**
     * Holds the song list for kind 0 or the Song for sharing, while label holds the playlist name
     * list or the text to share.
     */
    public final Object data;
    public final Object label;

    public DialogOptionClickListener(DialogFragment owner, Object data, Serializable label, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.label = label;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object label = this.label;
        Object data = this.data;
        DialogFragment owner = this.owner;
        switch (kind) {
            case 0:
                AddToPlaylistDialog addToPlaylistDialog = (AddToPlaylistDialog) owner;
                List songs = (List) data;
                List playlistNames = (List) label;
                NullChecks.checkParameter(addToPlaylistDialog, "this$0");
                NullChecks.checkParameter(songs, "$songs");
                NullChecks.checkParameter(playlistNames, "$playlistNames");
                // Position 0 never looks up a name: the songs go to a new CreatePlaylistDialog as
                // extra_songs, shown through the activity's fragment manager. Any other position
                // adds to the name at that same index, e.g. which 3 uses playlistNames.get(3), so
                // the list's order must match the displayed items.
                if (which == 0) {
                    CreatePlaylistDialog dialog2 = new CreatePlaylistDialog();
                    dialog2.setArguments(BundleKt.bundleOf(new Pair("extra_songs", songs)));
                    dialog2.show(addToPlaylistDialog.requireActivity().getSupportFragmentManager(), "Dialog");
                } else {
                    ((PlaylistViewModel) addToPlaylistDialog.viewModel.getValue()).addSongsToPlaylist(addToPlaylistDialog.requireContext(), (String) playlistNames.get(which), songs);
                }
                // Both playlist outcomes close this list dialog.
                dialog.dismiss();
                return;
            default:
                SongShareDialog songShareDialog = (SongShareDialog) owner;
                Song it = (Song) data;
                String listening = (String) label;
                app.dialogs.NullChecks.checkParameter(songShareDialog, "this$0");
                app.dialogs.NullChecks.checkParameter(listening, "$listening");
                // Positions other than 0 and 1 do nothing, and position 1 sends the listening text
                // as plain text through a chooser.
                if (which != 0) {
                    if (which == 1) {
                        Intent intent = new Intent()
                                .setAction("android.intent.action.SEND").putExtra("android.intent.extra.TEXT", listening)
                                .setType("text/plain");

                        Intent shareIntent = Intent.createChooser(intent, (CharSequence) null);

                        songShareDialog.startActivity(shareIntent);
                    }
                } else {
                    Intent intent2 = null;
                    // A null song skips sharing entirely. A non-null one is turned into a share
                    // intent by MediaUtils and sent through a chooser, and this branch does not
                    // dismiss the dialog itself.
                    if (it != null) {
                        Context requireContext = songShareDialog.requireContext();
                        NullChecks.checkExpression(requireContext, "requireContext()");
                        intent2 = MediaUtils.getShareIntent(requireContext, it);
                        songShareDialog.startActivity(Intent.createChooser(intent2, (CharSequence) null));
                    }
                }
        }
    }
}
