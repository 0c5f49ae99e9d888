/*
 * Drops repeated clicks: a click reaches onSafeClick only when more than 800 ms of elapsedRealtime
 * have passed since the last accepted click.
 */
package app.common;

import android.os.SystemClock;
import android.view.View;

import app.dialogs.NullChecks;

public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * Static, so one 800 ms window is shared by every instance of every subclass. After an
     * accepted click at 1000 ms, a click on any view at 1800 is dropped and one at 1801 runs.
     */
    public static long lastClickTime = 0;

    @Override
    public final void onClick(View view) {
        NullChecks.checkNotNullParameter(view, "view");

        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime > 800) {
            lastClickTime = now;
            onSafeClick(view);
        }
    }

    public abstract void onSafeClick(View view);
}
