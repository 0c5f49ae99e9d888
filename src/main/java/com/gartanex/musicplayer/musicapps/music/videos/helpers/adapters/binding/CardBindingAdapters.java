package com.gartanex.musicplayer.musicapps.music.videos.helpers.adapters.binding;

import android.view.View;

/**
 * The click binding adapters of the item layouts: each sets the binding's listener on the view.
 * The four names are the ones the item bindings call.
 */
public final class CardBindingAdapters {
    private CardBindingAdapters() {
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setCallback(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void bindCardClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
