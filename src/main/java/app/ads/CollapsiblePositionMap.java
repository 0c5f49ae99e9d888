/*
 * Maps each CollapsiblePositionType constant's ordinal to a fixed case number (none 1, bottom 2,
 * top 3), so a switch can branch on an int. The array is filled once, in the static initializer.
 */
package app.ads;

import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.enums.CollapsiblePositionType;

public abstract class CollapsiblePositionMap {
    public static final int[] $SwitchMap$com$mp3player$musicplayer$musicapps$music$adsconfig$admob$enums$CollapsiblePositionType;

    static {
        int[] iArr = new int[CollapsiblePositionType.values().length];
        // Each entry sits in its own try, so a constant missing at runtime leaves only its own
        // slot at 0 instead of failing class loading.
        try {
            iArr[CollapsiblePositionType.none.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CollapsiblePositionType.bottom.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[CollapsiblePositionType.top.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$mp3player$musicplayer$musicapps$music$adsconfig$admob$enums$CollapsiblePositionType = iArr;
    }
}
