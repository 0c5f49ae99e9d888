package app.common;

import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/**
 * Small app helpers: debug/error logging tagged with the caller's class, icon tinting.
 */
public final class ViewHelpers {
    private ViewHelpers() {
    }

    /** Debug log, tagged with the simple class name of the caller object. */
    public static void logDebug(Object caller, String message) {
        Log.d(tag(caller), message);
    }

    /** Error log, tagged with the simple class name of the caller object. */
    public static void logError(Object caller, String message) {
        Log.e(tag(caller), message);
    }

    /** Tints an icon view with the given colour. */
    public static void tintIcon(View view, int color) {
        if (view instanceof ImageView) {
            ImageViewCompat.setImageTintList((ImageView) view, ColorStateList.valueOf(color));
        }
    }

    private static String tag(Object caller) {
        if (caller == null) return "null";
        String name = caller.getClass().getSimpleName();
        return name.isEmpty() ? caller.getClass().getName() : name;
    }
}
