/*
 * Wires the positive and negative buttons of a playlist-delete AlertDialog once it is shown, since
 * getButton returns null until the dialog has been created. The positive button is tinted red and
 * handed to a RatingDialogClickListener of kind 2 along with the fragment, playlists and dialog.
 * The negative button gets the negative tint and a DismissDialogClickListener of kind 2.
 */
package dialogs;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.dialogs.ButtonColors;
import app.dialogs.NullChecks;
import app.rating.RatingDialogClickListener;
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.DeletePlaylistDialog;

import java.util.List;

public final class DeletePlaylistShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final DeletePlaylistDialog fragment;
    public final List playlists;

    public DeletePlaylistShowListener(AlertDialog dialog, DeletePlaylistDialog fragment, List playlists) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.playlists = playlists;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = this.dialog;
        NullChecks.checkParameter(dialog, "$this_apply");
        DeletePlaylistDialog fragment = this.fragment;
        NullChecks.checkParameter(fragment, "this$0");
        List playlists = this.playlists;
        NullChecks.checkParameter(playlists, "$playlists");
        Button b1 = dialog.getButton(-1);
        NullChecks.checkExpression(b1, "onCreateDialog$lambda$5$lambda$4$lambda$1");
        ButtonColors.applyRedColor(b1);
        // Setting a listener on the button itself replaces the dialog's own handler, so the dialog
        // no longer closes by itself on this press.
        b1.setOnClickListener(new RatingDialogClickListener(fragment, playlists, dialog, 2));

        Button b2 = dialog.getButton(-2);
        NullChecks.checkExpression(b2, "onCreateDialog$lambda$5$lambda$4$lambda$3");
        ButtonColors.applyNegativeColor(b2);
        b2.setOnClickListener(new DismissDialogClickListener(dialog, 2));
    }
}
