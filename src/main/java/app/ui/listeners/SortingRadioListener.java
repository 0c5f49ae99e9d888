/*
 * Handles a change of the checked song sorting radio button. It stores the checked id under
 * sorting_selected_button and maps it to a media store ORDER BY clause. It then dismisses the
 * sheet, and only when that clause differs from the saved one does it save the clause and ask the
 * sheet's PlaylistViewModel to reload songs.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import app.common.AppPrefs;
import app.dialogs.NullChecks;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.PlaylistViewModel;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.ReloadType;
import com.gartanex.musicplayer.musicapps.music.audios.ui.sheets.SortingBottomSheet;

public final class SortingRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final SortingBottomSheet sheet;

    public SortingRadioListener(SortingBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SortingBottomSheet sheet = this.sheet;
        SharedPreferences sharedPreferences = AppPrefs.preferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("sorting_selected_button", checkedId);
        editor.apply();
        // Map the selected radio button to a media store sort order
        String sortOrder;
        // Default and any id not listed both resolve to title_key; for example rbSongYear gives
        // "year DESC", latest year first, and rbSongDuration gives longest first.
        if (checkedId != R.id.rbSongDefault) {
            if (checkedId == R.id.rbSongAscending) {
                sortOrder = "title";
            } else if (checkedId == R.id.rbSongDescending) {
                sortOrder = "title DESC";
            } else if (checkedId == R.id.rbSongAlbum) {
                sortOrder = "album_key";
            } else if (checkedId == R.id.rbSongArtist) {
                sortOrder = "artist_key";
            } else if (checkedId == R.id.rbSongYear) {
                sortOrder = "year DESC";
            } else if (checkedId == R.id.rbSongDate) {
                sortOrder = "date_added DESC";
            } else if (checkedId == R.id.rbSongDuration) {
                sortOrder = "duration DESC";
            } else {
                sortOrder = "title_key";
            }
        } else {
            sortOrder = "title_key";
        }
        // Dismissal comes before the comparison, so the sheet closes even when the chosen order is
        // already in effect.
        sheet.dismiss();
        // Comparing before saving skips a reload when the clause matches the stored one, for
        // example choosing Default while title_key is saved.
        if (!NullChecks.areEqual(sortOrder, AppPrefs.getSongSortOrder())) {
            AppPrefs.setSongSortOrder(sortOrder);
            ((PlaylistViewModel) sheet.getViewModel()).reload(ReloadType.Songs);
        }
    }
}
