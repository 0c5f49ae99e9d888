/*
 * One click listener class serves the playlist options sheet, and the type fixed at construction
 * picks the action: 0 adds the playlist's songs to the play queue, 1 shares their audio files, 2
 * opens the rename dialog, and any other value opens the delete dialog. Each action reads the
 * sheet's playlistWithSongs, and a null value there throws the uninitialized-property exception
 * instead of acting. Actions 1 and above do their work only while the sheet has an activity. Every
 * action that completes ends by dismissing the sheet.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.dialogs.NullChecks;
import converters.SongConvertersKt;

import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistEntity;
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistWithSongs;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.utils.MediaUtils;
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.DeletePlaylistDialog;
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.RenamePlaylistDialog;
import com.gartanex.musicplayer.musicapps.music.audios.ui.sheets.PlaylistBottomSheet;

import java.io.File;
import java.util.ArrayList;

import kotlin.Pair;

import music.remote.MusicPlayerRemote;

public final class PlaylistOptionsClickListener implements View.OnClickListener {

    /**
     * Action selector: 0 enqueue, 1 share, 2 rename, anything else delete.
     */
    public final int type;
    public final PlaylistBottomSheet sheet;

    public PlaylistOptionsClickListener(PlaylistBottomSheet sheet, int type) {
        this.type = type;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        PlaylistBottomSheet sheet = this.sheet;
        switch (type) {
            case 0: {
                PlaylistWithSongs playlistWithSongs = sheet.playlistWithSongs;
                // A null playlistWithSongs means the sheet's property was never set, so the click
                // throws rather than enqueuing nothing.
                if (playlistWithSongs == null) {
                    NullChecks.throwUninitializedPropertyAccessException("playlistWithSongs");
                    throw null;
                }
                // asSong turns the stored playlist rows into Song models before they are appended
                // to the playback queue.
                MusicPlayerRemote.enqueue(SongConvertersKt.asSong(playlistWithSongs.songs));
                sheet.dismiss();
                return;
            }
            case 1: {
                // With no attached activity there is nothing to start the chooser from, so sharing
                // is skipped but the sheet is still dismissed.
                Context activity = sheet.getActivity();
                if (activity != null) {
                    Context context = sheet.requireContext();
                    PlaylistWithSongs playlistWithSongs = sheet.playlistWithSongs;
                    if (playlistWithSongs == null) {
                        NullChecks.throwUninitializedPropertyAccessException("playlistWithSongs");
                        throw null;
                    }
                    ArrayList<Song> songs = new ArrayList<>(SongConvertersKt.asSong(playlistWithSongs.songs));
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND_MULTIPLE");
                    intent.setType("audio/*");
                    ArrayList<Uri> uris = new ArrayList<>();
                    for (Song song : songs) {
                        Uri uri;
                        try {
                            // The app's package name is passed as the FileProvider authority;
                            // getUriForFile throws IllegalArgumentException when the file lies
                            // outside that provider's configured paths, which the catch below
                            // handles.
                            uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName(),
                                    new File(song.getData()));
                        } catch (IllegalArgumentException e) {
                            // Fall back to the media store uri when the file is outside the provider's paths
                            uri = MediaUtils.getSongUri(song.getId());
                        }
                        // One uri per song in playlist order, so an empty playlist sends an empty
                        // stream list.
                        uris.add(uri);
                    }
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                    // A null chooser title leaves the system picker with its default heading.
                    activity.startActivity(Intent.createChooser(intent, null));
                }
                sheet.dismiss();
                return;
            }
            case 2: {
                FragmentActivity activity = sheet.getActivity();
                if (activity != null) {
                    PlaylistWithSongs playlistWithSongs = sheet.playlistWithSongs;
                    if (playlistWithSongs == null) {
                        NullChecks.throwUninitializedPropertyAccessException("playlistWithSongs");
                        throw null;
                    }
                    PlaylistEntity playlistEntity = playlistWithSongs.playlistEntity;
                    RenamePlaylistDialog dialog = new RenamePlaylistDialog();
                    // The whole PlaylistEntity is stored under the key extra_playlist_id, so
                    // RenamePlaylistDialog has to read that key back as the entity.
                    dialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair<>("extra_playlist_id", playlistEntity)));
                    dialog.show(activity.getSupportFragmentManager(), "RENAME_PLAYLIST");
                }
                sheet.dismiss();
                return;
            }
            default: {
                FragmentActivity activity = sheet.getActivity();
                if (activity != null) {
                    PlaylistWithSongs playlistWithSongs = sheet.playlistWithSongs;
                    if (playlistWithSongs == null) {
                        NullChecks.throwUninitializedPropertyAccessException("playlistWithSongs");
                        throw null;
                    }
                    PlaylistEntity playlistEntity = playlistWithSongs.playlistEntity;
                    // The delete dialog takes a list of playlists, so this single playlist is
                    // wrapped in a one-element list under extra_playlist.
                    ArrayList<PlaylistEntity> playlists = new ArrayList<>();
                    playlists.add(playlistEntity);
                    DeletePlaylistDialog dialog = new DeletePlaylistDialog();
                    dialog.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair<>("extra_playlist", playlists)));
                    dialog.show(activity.getSupportFragmentManager(), "DELETE_PLAYLIST");
                }
                sheet.dismiss();
                return;
            }
        }
    }
}
