/*
 * Resolves splash screen attributes from the activity's theme, then switches the activity to the
 * theme named by postSplashScreenTheme when one is set. SplashScreenHelper subclasses it and
 * replaces applyTheme with a shorter path that only switches the theme.
 */
package app.splash;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

import app.dialogs.NullChecks;

import com.gartanex.musicplayer.musicapps.music.R;

public class SplashThemeResolver {

    public final Activity activity;

    public SplashThemeResolver(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public void applyTheme() {
        // One TypedValue is reused for every lookup, so each resolveAttribute call overwrites the
        // previous result.
        TypedValue typedValue= new TypedValue();
        Resources.Theme theme= activity.getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true);
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true);
        applyPostSplashTheme(theme, typedValue);
    }

    public final void applyPostSplashTheme(Resources.Theme theme, TypedValue outValue) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, outValue, true)) {
            int resourceId = outValue.resourceId;
            // A resolved attribute whose resourceId is 0 names no resource, so the theme is left
            // as it is.
            if (resourceId != 0) {
                activity.setTheme(resourceId);
            }
        }
    }
}
