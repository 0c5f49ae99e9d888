/*
 * Maps each NativeType constant's ordinal to a fixed case number, so a switch on NativeType can
 * run on ints: SMALL 1, LARGE 2, TIMER 3, VIDEO 4, ENTRANCE 5, EXIT 6, LARGE_ADJUSTED 7, LANGUAGE
 * 8. The table is built once, in the static initializer.
 */
package app.ads;

import com.gartanex.musicplayer.musicapps.music.adsconfig.admob.enums.NativeType;

public abstract class NativeTypeMap {
    public static final int[] $SwitchMap$com$mp3player$musicplayer$musicapps$music$adsconfig$admob$enums$NativeType;

    static {
        // Sized by the enum's constant count at runtime, so any constant not assigned below keeps
        // the value 0.
        int[] iArr = new int[NativeType.values().length];
        // Each assignment has its own try, so a constant missing at runtime affects only its own
        // entry. For example, if LARGE were missing, SMALL and TIMER would still map to 1 and 3.
        try {
            iArr[NativeType.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[NativeType.LARGE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[NativeType.TIMER.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[NativeType.VIDEO.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[NativeType.ENTRANCE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[NativeType.EXIT.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[NativeType.LARGE_ADJUSTED.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[NativeType.LANGUAGE.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$com$mp3player$musicplayer$musicapps$music$adsconfig$admob$enums$NativeType = iArr;
    }
}
