/*
 * Keeps an Android context and a playlist repository together, plus a weak reference field that
 * callers may set later.
 */
package app.media2;

import android.content.Context;

import java.lang.ref.WeakReference;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.repository.PlaylistRepository;

public final class PlaylistsHolder {

    public final Context context;
    public final PlaylistRepository playlistsRepository;
    /**
     * Public and non-final, unlike the other two fields, so it can be replaced after construction.
     */
    public WeakReference weakRef;

    public PlaylistsHolder(Context context, PlaylistRepository playlistsRepository) {
        // Both arguments pass through a null check before they are stored; weakRef starts null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "mContext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlistsRepository, "playlistsRepository");
        this.context = context;
        this.playlistsRepository = playlistsRepository;
    }
}
