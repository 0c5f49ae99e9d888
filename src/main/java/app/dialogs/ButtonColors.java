/*
 * Static helpers that set a button's text color from an app color resource, resolved through the
 * button's own context.
 */
package app.dialogs;

import android.content.Context;
import android.widget.Button;

import com.gartanex.musicplayer.musicapps.music.R;

public abstract class ButtonColors {
    public static final void applyNegativeColor(Button button) {
        int color = button.getContext().getColor(R.color.negativeBtnColor);
        button.setTextColor(color);
    }

    /**
     * Same steps as applyNegativeColor, only with a different color resource.
     */
    public static final void applyRedColor(Button button) {
        Context context = button.getContext();
        int color = context.getColor(R.color.md_red_500);
        button.setTextColor(color);
    }
}
