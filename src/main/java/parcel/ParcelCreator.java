/*
 * Rebuilds the playlist database entities from a Parcel, choosing the type by the kind given at
 * construction. Kind 6 reads a playlist, then a count, then that many songs, all through the
 * shared readPlaylist and readSong helpers. Any kind other than 5 or 6 is handled as SongEntity,
 * both in createFromParcel and in newArray.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistEntity;
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistWithSongs;
import com.gartanex.musicplayer.musicapps.music.audios.db.SongEntity;

import java.util.ArrayList;

/**
 * One Parcelable.Creator for the playlist database's entities: kind 5 PlaylistEntity, 6
 * PlaylistWithSongs, 7 SongEntity. Each reads in the order its writeToParcel writes.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed for the instance's lifetime; it picks both the reader and the array type.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    static PlaylistEntity readPlaylist(Parcel in) {
        long id = in.readLong();
        return new PlaylistEntity(id, in.readString());
    }

    /**
     * Fields are read in parcel order, which differs from the constructor's argument order: the
     * two keys come last in the parcel but are passed first to SongEntity.
     */
    static SongEntity readSong(Parcel in) {
        long songId = in.readLong();
        long duration = in.readLong();
        long dateAdded = in.readLong();
        String title = in.readString();
        int track = in.readInt();
        int year = in.readInt();
        long size = in.readLong();
        String data = in.readString();
        long albumId = in.readLong();
        long artistId = in.readLong();
        String albumName = in.readString();
        long playCount = in.readLong();
        String artistName = in.readString();
        String genre = in.readString();
        String lyrics = in.readString();
        long songPrimaryKey = in.readLong();
        long playlistCreatorId = in.readLong();
        return new SongEntity(songPrimaryKey, playlistCreatorId, songId, title, track, year, duration, data, dateAdded, size, albumName, albumId, artistName, artistId, playCount, genre, lyrics);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 5:
                return readPlaylist(in);
            case 6: {
                PlaylistEntity playlist = readPlaylist(in);
                // A count of 0 gives an empty song list; a negative count makes the ArrayList
                // constructor throw IllegalArgumentException.
                int count = in.readInt();
                ArrayList<SongEntity> songs = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    songs.add(readSong(in));
                }
                return new PlaylistWithSongs(playlist, songs);
            }
            default:
                return readSong(in);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 5:
                return new PlaylistEntity[size];
            case 6:
                return new PlaylistWithSongs[size];
            default:
                return new SongEntity[size];
        }
    }
}
