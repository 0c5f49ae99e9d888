/*
 * Shows a blocking dialog from the dialog_ad_loading layout, sized to most of the screen width.
 * onCreate first makes the window transparent and then resizes it, and both steps need the window
 * that exists once the dialog is created. The width comes from the default display, measured
 * through the stored activity, with a fixed fallback when that lookup fails.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import analytics.AnalyticsLogger;
import app.dialogs.NullChecks;
import androidx.core.content.ContextCompat;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity;

public final class AdLoadingDialog extends Dialog {
    /**
     * Kept apart from the constructor's context because only this activity is used to look up
     * display metrics for sizing.
     */
    public final Activity activity;

    public AdLoadingDialog(Context context, MainActivity mActivity) {
        super(context);
        NullChecks.checkParameter(mActivity, "mActivity");
        this.activity = mActivity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_ad_loading, (ViewGroup) null, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((View) root);
        // Neither the back button nor a tap outside closes the dialog, so only code holding this
        // instance can dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window2 = getWindow();
        if (window2 != null) {
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Window window3 = getWindow();
        if (window3 != null) {
            Context activityContext = this.activity;
            int i = 350;
            if (activityContext != null) {
                try {
                    Display display = null;
                    // Display 0 is the default display, and its display context gives widthPixels
                    // in pixels. Any failure here is logged under getScreenWidth and leaves the
                    // width at its initial value.
                    DisplayManager displayManager = (DisplayManager) ContextCompat.getSystemService(activityContext, DisplayManager.class);
                    if (displayManager != null) {
                        display = displayManager.getDisplay(0);
                    }
                    if (display != null) {
                        i = activityContext.createDisplayContext(display).getResources().getDisplayMetrics().widthPixels;
                    }
                } catch (Exception e) {
                    String str = "getScreenWidth";
                    Exception exc = e;
                    AnalyticsLogger.logError(str, exc);
                }
            }
            // Width is 90% of the screen, e.g. 1080 px gives 972. The fallback of 350 gives 315.
            window3.setLayout((int) (((double) i) * 0.9d), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
