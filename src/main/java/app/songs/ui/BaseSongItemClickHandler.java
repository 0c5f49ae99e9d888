/*
 * Base for click handlers on song rows: onSafeClick takes the song from the subclass, puts it in a
 * bundle under "song" and shows a SongsBottomSheet for it through the activity's support fragment
 * manager.
 */
package app.songs.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.common.DebouncedClickListener;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song;
import com.gartanex.musicplayer.musicapps.music.audios.ui.sheets.SongsBottomSheet;

import kotlin.Pair;

import app.dialogs.NullChecks;

public abstract class BaseSongItemClickHandler extends DebouncedClickListener {

    public final FragmentActivity activity;

    public BaseSongItemClickHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSafeClick(View v) {
        Song song = getSong();
        // A null song from getSong throws here, before any sheet is built.
        NullChecks.checkNotNullParameter(song, "song");
        SongsBottomSheet bottomSheet = new SongsBottomSheet();
        bottomSheet.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair<>("song", song)));
        bottomSheet.show(activity.getSupportFragmentManager(), "SongsItemBottomSheet");
    }

    public abstract Song getSong();
}
