package app.splash;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;

import app.dialogs.NullChecks;

/**
 * Applies the post-splash theme and listens on the decor view for
 * the splash screen view being added.
 */

public final class SplashScreenHelper extends SplashThemeResolver {

    public final SplashHierarchyListener hierarchyListener;

    /**
     * @param activity The host activity
     */

    public SplashScreenHelper(Activity activity) {
        super(activity);
        NullChecks.checkNotNullParameter(activity, "activity");
        // One listener is created per helper, so repeated applyTheme calls install the same
        // instance.
        hierarchyListener= new SplashHierarchyListener(this, activity);
    }

    /**
     * Skips the base class's splash attribute lookups and applies only postSplashScreenTheme. Then
     * it waits on the decor view for the splash view to be added.
     */
    @Override
    public final void applyTheme() {
        Resources.Theme theme= activity.getTheme();
        NullChecks.checkNotNullExpressionValue(theme, "activity.theme");
        applyPostSplashTheme(theme, new TypedValue());
        ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(hierarchyListener);
    }
}
