/*
 * Closes the held AlertDialog when a button is clicked, with every kind doing the same check and
 * dismiss. Shown callers pass kind 1 for the create-playlist cancel button, 2 for delete-playlist
 * and 3 for rename. Each listener is set directly on its button, so it is what closes the dialog
 * on that press.
 */
package dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.CreatePlaylistDialog;
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.DeletePlaylistDialog;
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.RenamePlaylistDialog;

import app.dialogs.NullChecks;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AppCompatDialog dialog = this.dialog;
        // The branches differ only by kind value, and a new kind needs no case of its own because
        // default performs the same dismiss.
        switch (kind) {
            case 0:
                NullChecks.checkParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            case 1:
                NullChecks.checkParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            case 2:
                NullChecks.checkParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            default:
                NullChecks.checkParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
        }
    }
}
