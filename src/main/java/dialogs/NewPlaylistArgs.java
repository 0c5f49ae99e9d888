/*
 * Bundles an AddToPlaylistNewDialog with its song list and playlist names as one immutable value.
 */
package dialogs;

import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.AddToPlaylistNewDialog;

import java.util.ArrayList;
import java.util.List;

public final class NewPlaylistArgs {
    public final AddToPlaylistNewDialog dialog;
    public final List playlistNames;
    public final List songs;

    /**
     * Takes songs before playlistNames, so callers must pass them in that order.
     */
    public NewPlaylistArgs(AddToPlaylistNewDialog dialog, List songs, ArrayList playlistNames) {
        this.dialog = dialog;
        this.songs = songs;
        this.playlistNames = playlistNames;
    }
}
