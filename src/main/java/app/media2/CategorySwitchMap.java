/*
 * Builds a lookup table from CategoryInfo.Category ordinals to switch case numbers: Albums 1,
 * Artists 2, Playlists 3, and 0 for every other constant.
 */
package app.media2;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.CategoryInfo;

public abstract class CategorySwitchMap {
    public static final int[] $SwitchMap$com$mp3player$musicplayer$musicapps$music$audios$helpers$models$CategoryInfo$Category;

    static {
        int[] map = new int[CategoryInfo.Category.values().length];
        // Each assignment is guarded separately, so a missing constant leaves its own slot at 0
        // without skipping the rest.
        try {
            map[CategoryInfo.Category.Albums.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CategoryInfo.Category.Artists.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CategoryInfo.Category.Playlists.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mp3player$musicplayer$musicapps$music$audios$helpers$models$CategoryInfo$Category = map;
    }
}
