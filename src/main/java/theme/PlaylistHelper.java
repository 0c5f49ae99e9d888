package theme;

import android.content.Context;
import android.content.res.TypedArray;

/** Colours read from the current theme. */
public final class PlaylistHelper {
    private PlaylistHelper() {
    }

    /** Action text colour of the permission Snackbar: the theme's accent colour. */
    public static int getSnackbarColor(Context context) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorAccent});
        try {
            return attributes.getColor(0, 0xFFFFFFFF);
        } finally {
            attributes.recycle();
        }
    }
}
