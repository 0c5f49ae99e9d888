package navargs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song;

/**
 * Navigation arguments for the song details screen. They carry one non-null Song under the key
 * "song".
 */
public final class FragmentSongDetailsArgs implements NavArgs {
    private final Song song;

    public FragmentSongDetailsArgs(Song song) {
        this.song = song;
    }

    public Song getSong() {
        return song;
    }

    /** Throws IllegalArgumentException if the key is missing or its value is null. */
    public static FragmentSongDetailsArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(FragmentSongDetailsArgs.class.getClassLoader());
        if (!bundle.containsKey("song")) {
            throw new IllegalArgumentException("Required argument \"song\" is missing and does not have an android:defaultValue");
        }
        Song song = bundle.getParcelable("song");
        if (song == null) {
            throw new IllegalArgumentException("Argument \"song\" is marked as non-null but was passed a null value.");
        }
        return new FragmentSongDetailsArgs(song);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("song", song);
        return bundle;
    }
}
