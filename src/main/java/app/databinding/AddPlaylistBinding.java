/*
 * Abstract playlist-row binding. It keeps the title view given at construction and public
 * position, playlist-model and selected-playlist fields. The playlist and position setters are
 * left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.AddPlaylistModel;

import dialogs.NewPlaylistArgs;

public abstract class AddPlaylistBinding extends DataBindingBase {
    public Integer position;
    public AddPlaylistModel playlistModel;
    public NewPlaylistArgs selectedPlaylist;
    public final TextView titleView;

    public AddPlaylistBinding(Object obj, View view, TextView titleView) {
        super(obj, view, 0);
        this.titleView = titleView;
    }

    public abstract void setPlaylist(NewPlaylistArgs newPlaylistArgs);

    public abstract void setPosition(Integer position);
}
