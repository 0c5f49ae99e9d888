package details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistWithSongs;

import app.dialogs.NullChecks;

/** The playlist details screen's navigation argument: the playlist under "extraPlaylist". */
public final class PlaylistDetailsFragmentArgs implements NavArgs {

    public final PlaylistWithSongs extraPlaylist;

    public PlaylistDetailsFragmentArgs(PlaylistWithSongs extraPlaylist) {
        this.extraPlaylist = extraPlaylist;
    }

    /**
     * Throws IllegalArgumentException when "extraPlaylist" is absent or null, because the screen
     * has no playlist to show without it.
     */
    public static PlaylistDetailsFragmentArgs fromBundle(Bundle bundle) {
        NullChecks.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(PlaylistDetailsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("extraPlaylist")) {
            throw new IllegalArgumentException("Required argument \"extraPlaylist\" is missing and does not have an android:defaultValue");
        }
        Parcelable playlist = bundle.getParcelable("extraPlaylist");
        if (playlist == null) {
            throw new IllegalArgumentException("Argument \"extraPlaylist\" is marked as non-null but was passed a null value.");
        }
        return new PlaylistDetailsFragmentArgs((PlaylistWithSongs) playlist);
    }
}
