/*
 * Wraps a single EqualizerFragment reference, fixed once at construction.
 */
package app.equalizer;

import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.equalizer.EqualizerFragment;

public final class EqualizerFragmentHolder {
    public final EqualizerFragment fragment;

    public EqualizerFragmentHolder(EqualizerFragment fragment) {
        this.fragment = fragment;
    }

}
