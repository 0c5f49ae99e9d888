/*
 * Carries out one option from the song options sheet on the sheet's song. Playback and queue work
 * go through MusicPlayerRemote and its service, and the ringtone uses the platform's settings and
 * media store. Play next and share hand straight off to helpers, adding to the queue edits the
 * service's queue lists directly, and the ringtone path first checks the permission to write
 * system settings. Failures in the queue and ringtone paths are caught, and the sheet is still
 * dismissed.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.sheets;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import ads.AdSlots;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.utils.MediaUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.dialogs.NullChecks;
import music.remote.MusicPlayerRemote;
import permissions.WriteSettingsClickListener;
import kotlinx.coroutines.Dispatchers;
import kotlin.io.CloseableKt;

/**
 * One click listener serves the song options sheet, and action selects the option. Cases 0, 1, 3
 * and 4 dismiss the sheet themselves, while cases 2, 5 and the default leave that to the sheet.
 */
public final class SongsBottomSheetClickListener implements View.OnClickListener {
    /**
     * 0 is play next, 1 add to queue, 2 loadPlaylistsAndShowInBackground, 3 ringtone, 4 share and
     * 5 openSongDetailsWhenResumed; any other value, negatives included, reaches
     * deleteSongWhenResumed.
     */
    public final int action;
    public final SongsBottomSheet sheet;

    public SongsBottomSheetClickListener(SongsBottomSheet songsBottomSheet, int i) {
        this.action = i;
        this.sheet = songsBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SongsBottomSheet songsBottomSheet = this.sheet;
        switch (i) {
            case 0:
                Song song = songsBottomSheet.song;
                MusicPlayerRemote.playNext(song);
                songsBottomSheet.dismiss();
                return;
            case 1:
                Song song2 = songsBottomSheet.song;
                try {
                    // With no service connected, nothing is queued and no toast shows, but the
                    // sheet is still dismissed below.
                    if (MusicPlayerRemote.service != null) {
                        // A non-empty queue gets the song appended to both queue and playingQueue,
                        // and the change is announced both as a broadcast and through
                        // notifyChange. An empty queue is replaced by a new one that holds only
                        // this song, opened at index 0.
                        if (!MusicPlayerRemote.getQueue().isEmpty()) {
                            MusicService musicService = MusicPlayerRemote.service;
                            if (musicService != null) {
                                // A failure while appending is swallowed, and the toast below
                                // still shows.
                                try {
                                    musicService.queue.add(song2);
                                    musicService.playingQueue.add(song2);
                                    musicService.broadcastAction("com.gartanex.musicplayer.musicapps.music.queuechanged");
                                    musicService.notifyChange("com.gartanex.musicplayer.musicapps.music.queuechanged");
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            ArrayList<Song> list = new ArrayList<>();
                            list.add(song2);
                            MusicPlayerRemote.openQueue(0, list, false);
                        }
                        MusicService musicService2 = MusicPlayerRemote.service;
                        if (musicService2 != null) {
                            // The service serves as the Context for the toast.
                            AdSlots.toast(musicService2, R.string.added_title_to_playing_queue, 0);
                        }
                    }
                } catch (Exception e2) {
                }
                songsBottomSheet.dismiss();
                return;
            case 2:
                // Uses a scope built from the IO dispatcher rather than the sheet's lifecycle
                // scope.
                // The sheet closes once the dialog shows (loadPlaylistsAndShow).
                songsBottomSheet.loadPlaylistsAndShowInBackground();
                return;
            case 3:
                Context requireContext = songsBottomSheet.requireContext();
                // Writing the ringtone setting needs the write-settings permission. Without it,
                // the user gets a dialog whose OK button goes through WriteSettingsClickListener,
                // and the ringtone is left unchanged.
                if (!Settings.System.canWrite(requireContext)) {
                    Context requireContext2 = songsBottomSheet.requireContext();
                    new MaterialAlertDialogBuilder(requireContext2, R.style.MaterialAlertDialogTheme).setTitle(R.string.dialog_title_set_ringtone).setMessage(R.string.dialog_message_set_ringtone).setPositiveButton(android.R.string.ok, new WriteSettingsClickListener(requireContext2)).setNegativeButton(android.R.string.cancel, null).create().show();
                } else {
                    Context requireContext3 = songsBottomSheet.requireContext();
                    Song song3 = songsBottomSheet.song;
                    // The URI stored as the ringtone is built from the song's ID, while the title
                    // in the message comes from the media store row for that ID.
                    Uri songUri = MediaUtils.getSongUri(song3.getId());
                    ContentResolver contentResolver = requireContext3.getContentResolver();
                    // A SecurityException from the query or the settings write is caught below and
                    // ends this path quietly; the sheet is dismissed anyway.
                    try {
                        Cursor query = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"title"}, "_id=?", new String[]{String.valueOf(song3.getId())}, (String) null);
                        // the cursor is closed on both the normal and the failing path
                        try {
                            // Exactly one row must match; zero rows, several rows or a null cursor
                            // leave the ringtone as it was and show no message.
                            if (query != null && query.getCount() == 1) {
                                query.moveToFirst();
                                Settings.System.putString(contentResolver, "ringtone", songUri.toString());
                                Locale locale = Locale.getDefault();
                                String string = requireContext3.getResources().getString(R.string.x_has_been_set_as_ringtone);
                                // Arrays.copyOf only yields a one-element argument array holding
                                // the title for the format string.
                                String format = String.format(locale, string, Arrays.copyOf(new Object[]{query.getString(0)}, 1));
                                AdSlots.toastText(requireContext3, 0, format);
                            }
                        } catch (Throwable failure) {
                            CloseableKt.closeFinally(query, failure);
                            throw failure;
                        }
                        CloseableKt.closeFinally(query, null);
                    } catch (SecurityException unused) {
                    }
                }
                songsBottomSheet.dismiss();
                return;
            case 4:
                Context requireContext4 = songsBottomSheet.requireContext();
                Song song4 = songsBottomSheet.song;
                // Wraps the share intent in a chooser with no title, so the user picks the target
                // app.
                songsBottomSheet.startActivity(Intent.createChooser(MediaUtils.createShareIntent(requireContext4, song4), (CharSequence) null));
                songsBottomSheet.dismiss();
                return;
            case 5:
                songsBottomSheet.openSongDetailsWhenResumed();
                return;
            default:
                songsBottomSheet.deleteSongWhenResumed();
                return;
        }
    }
}
