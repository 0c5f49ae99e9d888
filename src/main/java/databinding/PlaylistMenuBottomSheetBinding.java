/*
 * Holds the inflated bottom-sheet views so the menu's code reads them as fields instead of looking
 * each one up; the constructor only stores them.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of playlist_menu_bottom_sheet: the playlist title, its four actions and the divider
 * under the title.
 */
public final class PlaylistMenuBottomSheetBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView delete;
    public final TextView playNext;
    public final TextView rename;
    public final TextView share;
    public final TextView title;
    public final View view;

    /**
     * The five TextView arguments share one type, so their order must match the fields, or a click
     * handler ends up on the wrong row.
     */
    public PlaylistMenuBottomSheetBinding(ConstraintLayout rootView, TextView delete, TextView playNext, TextView rename, TextView share, TextView title, View view) {
        this.rootView = rootView;
        this.delete = delete;
        this.playNext = playNext;
        this.rename = rename;
        this.share = share;
        this.title = title;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
