/*
 * Each insets dispatch overwrites BaseActivity.windowInsets, so the activity holds the most recent
 * insets.
 */
package app.actions;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.base.BaseActivity;

/**
 * Keeps the latest window insets on the activity as WindowInsetsCompat.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final BaseActivity activity;

    public InsetsListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        BaseActivity baseActivity = this.activity;
        WindowInsetsCompat windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, (View) null);
        baseActivity.windowInsets = windowInsetsCompat;
        // The original insets are returned unconsumed, so they still reach the view's children.
        return windowInsets;
    }
}
