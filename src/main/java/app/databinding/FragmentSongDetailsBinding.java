package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song;

/**
 * Base of the song details screen (fragment_song_details): the title box, the artist, album and
 * path texts the binding fills from song, the size and duration texts the fragment fills, and the
 * back button. isLight picks the text colour.
 */
public abstract class FragmentSongDetailsBinding extends DataBindingBase {
    public final AppCompatImageView btnBack;
    public final TextView tvTitle;
    public final TextView tvArtist;
    public final TextView tvAlbum;
    public final TextView tvPath;
    public final TextView tvSize;
    public final TextView tvDuration;

    protected Boolean mIsLight;
    protected Song mSong;

    protected FragmentSongDetailsBinding(Object bindingComponent, View root, AppCompatImageView btnBack,
            TextView tvTitle, TextView tvArtist, TextView tvAlbum, TextView tvPath, TextView tvSize,
            TextView tvDuration) {
        super(bindingComponent, root, 0);
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.tvArtist = tvArtist;
        this.tvAlbum = tvAlbum;
        this.tvPath = tvPath;
        this.tvSize = tvSize;
        this.tvDuration = tvDuration;
    }

    public Boolean getIsLight() {
        return mIsLight;
    }

    public abstract void setIsLight(Boolean isLight);

    public Song getSong() {
        return mSong;
    }

    public abstract void setSong(Song song);
}
