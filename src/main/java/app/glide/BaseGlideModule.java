package app.glide;

import com.bumptech.glide.e_2;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.glide.MusicGlideModule;

public abstract class BaseGlideModule extends e_2 {

    /**
     * No options are applied here; subclasses that do nothing extra inherit this empty default.
     */
    public void applyOptions() {}

    public boolean isManifestParsingEnabled() {
        // Manifest parsing is turned off only for MusicGlideModule.
        return !(this instanceof MusicGlideModule);
    }
}
