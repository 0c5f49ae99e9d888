/*
 * Wires the buttons of the create-playlist (kind 0) or rename-playlist (any other kind)
 * AlertDialog once it is shown, when getButton can return them. In both cases the positive button
 * is tinted red and given a DialogActionClickListener that validates the typed name. The negative
 * button gets the negative tint and a DismissDialogClickListener. Because these listeners replace
 * the buttons' built-in handlers, the dialog no longer closes itself on a press, which lets an
 * empty name leave it open with an error.
 */
package dialogs;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistEntity;
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.CreatePlaylistDialog;
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.RenamePlaylistDialog;

import app.dialogs.ButtonColors;
import app.dialogs.NullChecks;

import java.util.List;

public final class PlaylistDialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final AlertDialog dialog;
    public final TextInputEditText inputView;
    public final DialogFragment fragment;
    /**
     * The song list for kind 0, or the PlaylistEntity being renamed for other kinds; each branch
     * casts it accordingly.
     */
    public final Object payload;

    public PlaylistDialogShowListener(AlertDialog dialog, TextInputEditText inputView, DialogFragment fragment, Object payload, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.inputView = inputView;
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int kind = this.kind;
        TextInputEditText inputView = this.inputView;
        AlertDialog dialog = this.dialog;
        Object payload = this.payload;
        DialogFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                CreatePlaylistDialog updatePlaylistDialog = (CreatePlaylistDialog) fragment;
                List songs = (List) payload;
                NullChecks.checkParameter(dialog, "$this_apply");
                NullChecks.checkParameter(inputView, "$playlistView");
                NullChecks.checkParameter(updatePlaylistDialog, "this$0");
                NullChecks.checkParameter(songs, "$songs");
                // Button -1 is the positive button and -2 the negative one, matching
                // DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
                Button b1 = dialog.getButton(-1);
                NullChecks.checkExpression(b1, "onCreateDialog$lambda$5$lambda$4$lambda$1");
                ButtonColors.applyRedColor(b1);
                // Kind 0 of the action listener reads the name from inputView and adds the songs
                // under it.
                b1.setOnClickListener(new DialogActionClickListener(inputView, updatePlaylistDialog, songs, dialog, 0));

                Button b2 = dialog.getButton(-2);
                NullChecks.checkExpression(b2, "onCreateDialog$lambda$5$lambda$4$lambda$3");
                ButtonColors.applyNegativeColor(b2);
                // Dismiss kind 1 marks the create dialog's cancel button, while the rename branch
                // uses kind 3.
                b2.setOnClickListener(new DismissDialogClickListener(dialog, 1));
                return;
            default:
                RenamePlaylistDialog renamePlaylistDialog = (RenamePlaylistDialog) fragment;
                PlaylistEntity playlistEntity = (PlaylistEntity) payload;
                NullChecks.checkParameter(dialog, "$this_apply");
                NullChecks.checkParameter(inputView, "$inputEditText");
                NullChecks.checkParameter(renamePlaylistDialog, "this$0");
                NullChecks.checkParameter(playlistEntity, "$playlistEntity");
                Button b3 = dialog.getButton(-1);
                NullChecks.checkExpression(b3, "onCreateDialog$lambda$5$lambda$4$lambda$1");
                ButtonColors.applyRedColor(b3);
                // Kind 1 of the action listener renames the payload's playlist to the typed text.
                b3.setOnClickListener(new DialogActionClickListener(inputView, renamePlaylistDialog, playlistEntity, dialog, 1));

                Button b4 = dialog.getButton(-2);
                NullChecks.checkExpression(b4, "onCreateDialog$lambda$5$lambda$4$lambda$3");
                ButtonColors.applyNegativeColor(b4);
                b4.setOnClickListener(new DismissDialogClickListener(dialog, 3));
        }
    }
}
