package app.splash;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;


import app.dialogs.NullChecks;

/**
 * Waits for the splash screen view to be added to the decor view,
 * then removes itself from the decor view.
 */
public final class SplashHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    /**
     * The decor view of this activity is where the listener is installed and later removed.
     */
    public final Activity activity;
    public final SplashScreenHelper owner;

    /**
     * @param owner
     *      The helper that installs this listener
     * @param activity
     *      Host activity
     */

    public SplashHierarchyListener(SplashScreenHelper owner, Activity activity) {
        this.owner  = owner;
        this.activity = activity;
    }

    @Override//onChildViewAdded
    public final void onChildViewAdded(View child, View child2) {
        // Only a SplashScreenView child acts here. Any other added view leaves the listener in
        // place. After the first splash view, the listener is removed from the decor view, so
        // later additions are never observed.
        if (child2 instanceof SplashScreenView) {
            SplashScreenView splashView = (SplashScreenView) child2;
            NullChecks.checkNotNullParameter(splashView, "child");
            WindowInsets displayCutout= new WindowInsets.Builder().build();
            NullChecks.checkNotNullExpressionValue(displayCutout, "Builder().build()");
            // The rect starts at the full int range and is passed as the output bounds for
            // computeSystemWindowInsets on the splash view's root.
            Rect rect= new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
            if (displayCutout==splashView.getRootView().computeSystemWindowInsets(displayCutout, rect)) {
                boolean empty = rect.isEmpty();
            }

            ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(null);
        }
    }

    /**
     * Removals need no handling. Only the addition of the splash view matters.
     */
    @Override//onChildViewRemoved
    public final void onChildViewRemoved(View view, View view2) {}
}
