/*
 * Handles clicks on the audio sorting sheet's order controls. Type 0 stores ascending order and
 * any other value stores descending order through AppPrefs; the sheet then refreshes its views and
 * reapplies sorting.
 */
package app.ui.listeners;

import android.view.View;

import app.common.AppPrefs;

import com.gartanex.musicplayer.musicapps.music.audios.ui.sheets.SortingAudioBottomSheet;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.enums.SortingOrder;

public final class SortingOrderClickListener implements View.OnClickListener {

    public final int type;
    public final SortingAudioBottomSheet sheet;

    public SortingOrderClickListener(SortingAudioBottomSheet sheet, int type) {
        this.type = type;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        SortingAudioBottomSheet sheet = this.sheet;
        switch (type) {
            case 0:
                // The order is saved before the sheet is told to update, so updateSortingViews and
                // applySortingPreference can read the new value.
                AppPrefs.setSortingOrder(SortingOrder.ASC.toString());
                sheet.updateSortingViews();
                sheet.applySortingPreference();
                return;
            default:
                AppPrefs.setSortingOrder(SortingOrder.DESC.toString());
                sheet.updateSortingViews();
                sheet.applySortingPreference();
                return;
        }
    }
}
