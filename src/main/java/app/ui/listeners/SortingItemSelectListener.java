/*
 * Reacts to the choice of a song sort option. It saves the option's sort type under
 * song_sorting_type in the shared preferences. It then has the audio sorting sheet reapply
 * sorting, rebuild its option list from the saved type and refresh its views.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

import app.common.AppPrefs;
import app.dialogs.NullChecks;
import app.extensions.SongSortOptions;
import app.videos.adapters.SortingAdapter;
import app.videos.listeners.SortingItemListener;

import com.gartanex.musicplayer.musicapps.music.audios.ui.sheets.SortingAudioBottomSheet;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.SortingItem;

public final class SortingItemSelectListener implements SortingItemListener {

    public final SortingAudioBottomSheet sheet;

    public SortingItemSelectListener(SortingAudioBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onSortingSelected(SortingItem sortingItem) {
        NullChecks.checkNotNullParameter(sortingItem, "sortingItem");
        String sortType = sortingItem.getSortType();
        NullChecks.checkNotNullParameter(sortType, "value");
        SharedPreferences sharedPreferences = AppPrefs.preferences;
        NullChecks.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        NullChecks.checkNotNullExpressionValue(editor, "editor");
        editor.putString("song_sorting_type", sortType);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // reads from the same preferences object on the next lines already see the new sort type.
        editor.apply();
        SortingAudioBottomSheet sheet = this.sheet;
        sheet.applySortingPreference();
        // The option list is rebuilt from the stored sort type, not from sortingItem, and
        // submitted so the adapter diffs it against the current list.
        sheet.getSortingAdapter().submitList(SongSortOptions.buildSongSortOptions(sheet.getContext(), AppPrefs.getSongSortingType()));
        sheet.updateSortingViews();
    }
}
