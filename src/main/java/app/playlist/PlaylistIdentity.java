/*
 * Wraps a playlist so that equality and hashing depend only on its playlist id and its number of
 * songs. Two playlists that differ only in which songs they hold therefore compare equal.
 */
package app.playlist;

import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistWithSongs;

import kotlin.collections.CollectionsKt;

/** Treats two playlists as equal when their ids and song counts match. */
public final class PlaylistIdentity {

    public final PlaylistWithSongs playlist;

    public PlaylistIdentity(PlaylistWithSongs playlistWithSongs) {
        app.dialogs.NullChecks.checkNotNullParameter(playlistWithSongs, "playlistWithSongs");
        this.playlist = playlistWithSongs;
    }

    @Override
    public boolean equals(Object obj) {
        // Also false for null and for any object that is not a PlaylistIdentity.
        if (!(obj instanceof PlaylistIdentity)) {
            return false;
        }
        PlaylistWithSongs otherPlaylist = ((PlaylistIdentity) obj).playlist;
        if (otherPlaylist.playlistEntity.playlistId != playlist.playlistEntity.playlistId) {
            return false;
        }
        return CollectionsKt.toList(otherPlaylist.songs).size()
                == CollectionsKt.toList(playlist.songs).size();
    }

    @Override
    public int hashCode() {
        long id = playlist.playlistEntity.playlistId;
        // Uses the same two values as equals, so equal wrappers hash alike; id 5 with 3 songs
        // gives 5 × 31 + 3 = 158.
        return ((int) (id ^ (id >>> 32)) * 31)
                + playlist.songs.size();
    }
}
