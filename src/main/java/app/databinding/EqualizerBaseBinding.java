/*
 * Holds the equalizer views as final fields that a subclass passes in once through the
 * constructor. It also keeps the darkMode flag, which getDarkTheme returns. Subclasses must
 * implement setDarkTheme, and whether a new value reaches darkMode depends on that implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.utils.VerticalSeekBar;

import it.beppi.knoblibrary.Knob;

/**
 * Base of the equalizer screen (fragment_equalizer): the three effect knobs, the five band seek bars
 * with their level and frequency labels, the preset list, the on/off switch and the reset and back
 * buttons. The variable darkTheme picks the background colour.
 */
public abstract class EqualizerBaseBinding extends DataBindingBase {
    public final Knob knobBass;
    public final AppCompatImageView btnBack;
    public final SwitchCompat switchEqualizer;
    public final Knob knobLoudness;
    public final RecyclerView rvPresets;
    public final VerticalSeekBar seekBar1;
    public final VerticalSeekBar seekBar2;
    public final VerticalSeekBar seekBar3;
    public final VerticalSeekBar seekBar4;
    public final VerticalSeekBar seekBar5;
    public final TextView tvFreq5;
    public final TextView tvFreq4;
    public final TextView tvFreq1;
    public final TextView tvFreq3;
    public final TextView tvFreq2;
    public final TextView tvReset;
    public final TextView tvLevel1;
    public final TextView tvLevel2;
    public final TextView tvLevel3;
    public final TextView tvLevel4;
    public final TextView tvLevel5;
    public final Knob knobVirtualizer;

    /** Value of the darkTheme variable, read by the binding. */
    public boolean darkMode;

    /**
     * Each argument is stored in the field of the same name. The frequency labels arrive in the
     * order 5, 4, 1, 3, 2, so a caller that passes them in band order 1 to 5 swaps the labels:
     * tvFreq5 would then hold the first band's view.
     */
    protected EqualizerBaseBinding(Object bindingComponent, View root, Knob knobBass, AppCompatImageView btnBack,
            SwitchCompat switchEqualizer, Knob knobLoudness, RecyclerView rvPresets, VerticalSeekBar seekBar1,
            VerticalSeekBar seekBar2, VerticalSeekBar seekBar3, VerticalSeekBar seekBar4, VerticalSeekBar seekBar5,
            TextView tvFreq5, TextView tvFreq4, TextView tvFreq1, TextView tvFreq3, TextView tvFreq2,
            TextView tvReset, TextView tvLevel1, TextView tvLevel2, TextView tvLevel3, TextView tvLevel4,
            TextView tvLevel5, Knob knobVirtualizer) {
        // Passes 0 as the last argument to DataBindingBase, as the other binding bases in this
        // package do.
        super(bindingComponent, root, 0);
        this.knobBass = knobBass;
        this.btnBack = btnBack;
        this.switchEqualizer = switchEqualizer;
        this.knobLoudness = knobLoudness;
        this.rvPresets = rvPresets;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
        this.seekBar5 = seekBar5;
        this.tvFreq5 = tvFreq5;
        this.tvFreq4 = tvFreq4;
        this.tvFreq1 = tvFreq1;
        this.tvFreq3 = tvFreq3;
        this.tvFreq2 = tvFreq2;
        this.tvReset = tvReset;
        this.tvLevel1 = tvLevel1;
        this.tvLevel2 = tvLevel2;
        this.tvLevel3 = tvLevel3;
        this.tvLevel4 = tvLevel4;
        this.tvLevel5 = tvLevel5;
        this.knobVirtualizer = knobVirtualizer;
    }

    /**
     * Only reads the field; nothing in this class writes darkMode, so it stays false until a
     * subclass assigns it.
     */
    public boolean getDarkTheme() {
        return darkMode;
    }

    /**
     * An implementation that does not assign darkMode leaves getDarkTheme returning the old value.
     */
    public abstract void setDarkTheme(boolean darkTheme);
}
