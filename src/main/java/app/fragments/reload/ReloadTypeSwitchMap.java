/*
 * Maps each ReloadType constant's ordinal to a small case label so a switch can branch on an int:
 * Songs to 1, Albums to 2, Artists to 3 and Playlists to 4.
 */
package app.fragments.reload;

import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.ReloadType;

/**
 * Switch table mapping {@link ReloadType} constants to case labels.
 */
public abstract class ReloadTypeSwitchMap {

    public static final int[] $SwitchMap$com$mp3player$musicplayer$musicapps$music$audios$ui$fragments$ReloadType;

    static {
        int[] ordinals = new int[ReloadType.values().length];
        // Each assignment is guarded on its own. If a constant is missing at run time its slot
        // stays 0, as does the slot of any constant not listed.
        try {
            ordinals[ReloadType.Songs.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ReloadType.Albums.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ReloadType.Artists.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ReloadType.Playlists.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mp3player$musicplayer$musicapps$music$audios$ui$fragments$ReloadType = ordinals;
    }
}
