package app.media2;

import android.content.Context;

import java.lang.ref.WeakReference;

import repository.PlaylistsRepository;

public final class PlaylistsHolder {

    public final Context context;
    public final PlaylistsRepository playlistsRepository;
    public WeakReference weakRef;

    public PlaylistsHolder(Context context, PlaylistsRepository playlistsRepository) {
        // Both arguments pass through l7.b_2.m before they are stored; weakRef starts null.
        l7.b_2.m(context, "mContext");
        l7.b_2.m(playlistsRepository, "playlistsRepository");
        this.context = context;
        this.playlistsRepository = playlistsRepository;
    }
}
