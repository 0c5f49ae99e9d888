package com.bumptech.glide;

/**
 * Entry choice made on the entrance choice screen: 1 = audio, 2 = video, -1 = none (or already
 * used by the main screen). The app's own code, merged by the shrinker under this name.
 */
public final class f_2 {
    public static int a = -1;

    private f_2() {
    }
}
