package app.actions;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.p2_2;

import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.base.BaseActivity;

/**
 * Keeps the latest window insets on the activity as p2_2.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final BaseActivity activity;

    public InsetsListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        BaseActivity baseActivity = this.activity;
        p2_2 windowInsetsCompat = p2_2.i((View) null, windowInsets);
        baseActivity.windowInsets = windowInsetsCompat;
        // The insets are returned unmodified, so nothing is consumed here.
        return windowInsets;
    }
}
