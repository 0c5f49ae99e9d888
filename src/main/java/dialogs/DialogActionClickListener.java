/*
 * Handles a click for one of five dialog actions chosen by kind, keeping the dialog's views and
 * data in untyped fields that each branch casts back. Kind 0 creates a playlist from the typed
 * name and songs, and kind 1 renames a playlist entity. Kinds 2 and 3 and any other value delete a
 * video from the all-videos, folder-videos or search-videos fragment respectively. The playlist
 * branches keep the dialog open and mark the input with an error when the name is empty. The video
 * branches dismiss afterwards, even when deletion throws.
 */
package dialogs;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistEntity;
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.CreatePlaylistDialog;
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.RenamePlaylistDialog;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.PlaylistViewModel;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.ReloadType;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentAllVideos;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentFolderVideos;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentSearchVideos;

import analytics.AnalyticsLogger;
import app.dialogs.NullChecks;
import app.video.callbacks.MediaScanDeleteListener;

import java.util.List;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. PlaylistDialogShowListener passes 0 for create and 1 for
     * rename, and any value other than 0 to 3 falls through to the search-videos branch.
     */
    public final int kind;
    /**
     * The meaning of view, owner and item depends on kind: view is an input field or a videos
     * fragment, owner is the owning dialog fragment or activity, and item is a song list, playlist
     * entity or video item.
     */
    public final Object view;
    public final Object owner;
    public final Object item;
    public final Dialog dialog;

    public DialogActionClickListener(Object view, Object owner, Object item, Dialog dialog, int kind) {
        this.kind = kind;
        this.view = view;
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Acts as a flag for the rename branch: it stays 1 for a non-empty name and becomes 0 for
        // an empty one, e.g. "Road" gives 1 and proceeds, while "" gives 0 and shows the error.
        int i = 1;
        Dialog dialog = this.dialog;
        Object item = this.item;
        Object owner = this.owner;
        Object target = this.view;
        switch (kind) {
            case 0:
                TextInputEditText playlistView = (TextInputEditText) target;
                CreatePlaylistDialog fragment = (CreatePlaylistDialog) owner;
                List songs = (List) item;
                AppCompatDialog createAlertDialog = (AlertDialog) dialog;
                NullChecks.checkParameter(playlistView, "$playlistView");
                NullChecks.checkParameter(fragment, "this$0");
                NullChecks.checkParameter(songs, "$songs");
                NullChecks.checkParameter(createAlertDialog, "$this_apply");
                String playlistName = String.valueOf(playlistView.getText());
                // TextUtils.isEmpty rejects only a zero-length name, so a name made of spaces is
                // passed on as is. On success the song list goes to the view model under that name
                // and the dialog closes.
                if (!TextUtils.isEmpty(playlistName)) {
                    ((PlaylistViewModel) fragment.viewModel.getValue()).addSongsToPlaylist(fragment.requireContext(), playlistName, songs);
                    createAlertDialog.dismiss();
                } else {
                    // The dialog stays open here, so the user can correct the name without losing
                    // the song list.
                    playlistView.setError("Playlist name can't be empty");
                }
                return;
            case 1:
                TextInputEditText inputEditText = (TextInputEditText) target;
                RenamePlaylistDialog renameDialog = (RenamePlaylistDialog) owner;
                PlaylistEntity playlistEntity = (PlaylistEntity) item;
                AppCompatDialog renameAlertDialog = (AlertDialog) dialog;
                NullChecks.checkParameter(inputEditText, "$inputEditText");
                NullChecks.checkParameter(renameDialog, "this$0");
                NullChecks.checkParameter(playlistEntity, "$playlistEntity");
                NullChecks.checkParameter(renameAlertDialog, "$this_apply");
                String editText = String.valueOf(inputEditText.getText());
                if (editText.length() <= 0) {
                    i = 0;
                }
                if (i != 0) {
                    ((PlaylistViewModel) renameDialog.viewModel.getValue()).renamePlaylist(playlistEntity.playlistId, editText);
                    ((PlaylistViewModel) renameDialog.viewModel.getValue()).reloadData(ReloadType.Playlists);
                    renameAlertDialog.dismiss();
                } else {
                    inputEditText.setError("Playlist name shouldn't be empty");
                }
                return;
            case 2:
                FragmentAllVideos allVideosFragment = (FragmentAllVideos) target;
                FragmentActivity mActivity = (FragmentActivity) owner;
                VideoItem videoItem = (VideoItem) item;
                NullChecks.checkParameter(allVideosFragment, "this$0");
                NullChecks.checkParameter(mActivity, "$mActivity");
                NullChecks.checkParameter(videoItem, "$videoItem");
                NullChecks.checkParameter(dialog, "$mDialog");
                try {
                    // scanFile gets a one-element array holding the video's path and a null MIME
                    // list, so the type is inferred from the file. The scan runs asynchronously
                    // and reports to a MediaScanDeleteListener of kind 0, while deleteVideo is
                    // requested right after on the fragment's videos view model.
                    String[] paths = {videoItem.getVideoPath()};
                    MediaScannerConnection.scanFile(mActivity, paths, (String[]) null, new MediaScanDeleteListener(mActivity, 0));
                    allVideosFragment.getDiComponent().getVideosViewModel().deleteVideo(videoItem);
                } catch (Exception e) {
                    AnalyticsLogger.logError("deleteVideoTracks", e);
                }
                dialog.dismiss();
                return;
            case 3:
                FragmentFolderVideos folderVideosFragment = (FragmentFolderVideos) target;
                FragmentActivity mActivity2 = (FragmentActivity) owner;
                VideoItem videoItem2 = (VideoItem) item;
                NullChecks.checkParameter(folderVideosFragment, "this$0");
                NullChecks.checkParameter(mActivity2, "$mActivity");
                NullChecks.checkParameter(videoItem2, "$videoItem");
                NullChecks.checkParameter(dialog, "$mDialog");
                try {
                    String[] folderPaths = {videoItem2.getVideoPath()};
                    // Same steps as the all-videos branch, except that the scan listener gets kind
                    // 1 and the view model comes from the folder fragment.
                    MediaScannerConnection.scanFile(mActivity2, folderPaths, (String[]) null, new MediaScanDeleteListener(mActivity2, 1));
                    folderVideosFragment.getDiComponent().getVideosViewModel().deleteVideo(videoItem2);
                } catch (Exception e2) {
                    AnalyticsLogger.logError("deleteVideoTracks", e2);
                }
                dialog.dismiss();
                return;
            default:
                FragmentSearchVideos searchVideosFragment = (FragmentSearchVideos) target;
                FragmentActivity mActivity3 = (FragmentActivity) owner;
                VideoItem videoItem3 = (VideoItem) item;
                NullChecks.checkParameter(searchVideosFragment, "this$0");
                NullChecks.checkParameter(mActivity3, "$mActivity");
                NullChecks.checkParameter(videoItem3, "$videoItem");
                NullChecks.checkParameter(dialog, "$mDialog");
                try {
                    String[] searchPaths = {videoItem3.getVideoPath()};
                    // Search-videos variant of the same deletion, with scan listener kind 2.
                    MediaScannerConnection.scanFile(mActivity3, searchPaths, (String[]) null, new MediaScanDeleteListener(mActivity3, 2));
                    searchVideosFragment.getDiComponent().getVideosViewModel().deleteVideo(videoItem3);
                } catch (Exception e3) {
                    AnalyticsLogger.logError("deleteVideoTracks", e3);
                }
                dialog.dismiss();
        }
    }
}
