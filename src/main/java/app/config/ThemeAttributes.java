/*
 * Holds thirteen integer ids in ascending order as a public array; the reference is final, but
 * callers can still overwrite its elements.
 */
package app.config;

public abstract class ThemeAttributes {
    public static final int[] INSTANCE = {
            2130968820,
            2130968943,
            2130968944,
            2130968945,
            2130968946,
            2130968947,
            2130968948,
            2130968949,
            2130969760,
            2130969802,
            2130969810,
            2130969896,
            2130969897
    };
}
