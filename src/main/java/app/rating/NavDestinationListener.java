/*
 * Listens for navigation destination changes in MainActivity and sets which chrome is shown for
 * the new screen. Each destination ID falls into one of four groups, which set the top bar, the
 * bottom navigation and the mini-player container. The groups also either call
 * resetNavigationState or clear the shared NullChecks.navigationBlocked flag. After that, if the
 * shared NullChecks.statusBarTinting flag is on, the status bar is set to black for the
 * promotional premium screen or to the theme's statusBarColor attribute for any other screen.
 */
package app.rating;

import android.content.res.TypedArray;
import android.view.View;
import android.view.Window;

import app.dialogs.NullChecks;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.ui.activities.MainActivity;

import androidx.core.content.ContextCompat;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {

    public final MainActivity activity;

    public NavDestinationListener(MainActivity mainActivity) {
        super();
        activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(final NavController controller, final NavDestination destination, final Bundle arguments) {
        NullChecks.checkNotNull(controller, "<anonymous parameter 0>");
        NullChecks.checkNotNull(destination, "destination");
        // The destination's ID alone decides the group, so a screen not listed in one of the
        // checks gets the default layout with the top bar shown.
        final int w = destination.getId();
        // These screens show full screen, with top bar and bottom navigation gone. The container is left as it was.
        if ((((((w == R.id.premiumDarkFragment || w == R.id.premiumLightFragment) || w == R.id.premiumPromotionalFragment) ||w == R.id.premiumPrivacyFragment) || w == R.id.fragmentEqualizer) || w == R.id.feedbackFragment) || w == R.id.languageFragment) {
            activity.resetNavigationState();
            activity.getTopBar().setVisibility(View.GONE);
            activity.getBinding().bottomNav.setVisibility(View.GONE);
        }
        else {
            // Settings hides only the top bar and keeps the bottom navigation.
            if (w == R.id.settingsFragment) {
                activity.resetNavigationState();
                activity.getTopBar().setVisibility(View.GONE);
                activity.getBinding().bottomNav.setVisibility(View.VISIBLE);
            }
            else if (((((w == R.id.themeFragment || w == R.id.fragmentVideos) || w == R.id.fragmentFolderVideos) || w == R.id.fragmentVideoDetails) || w == R.id.fragmentSearchVideos)) {
                // Screens in this group and the default group clear the shared block flag, while
                // the premium and settings groups call resetNavigationState instead.
                NullChecks.navigationBlocked = false;
                // The container is made visible only when miniPlayerVisible is set; otherwise its
                // current visibility is left alone.
                if (activity.miniPlayerVisible)
                {
                    activity.getBinding().container.setVisibility(View.VISIBLE);
                }
                activity.getTopBar().setVisibility(View.GONE);
                activity.getBinding().bottomNav.setVisibility(View.VISIBLE);
            } else {
                activity.getTopBar().setVisibility(View.VISIBLE);
                NullChecks.navigationBlocked = false;
                if (activity.miniPlayerVisible) {
                    activity.getBinding().container.setVisibility(View.VISIBLE);
                }
                activity.getBinding().bottomNav.setVisibility(View.VISIBLE);
            }
        }

        // The status bar colour changes only while this shared flag is on; otherwise it keeps
        // whatever colour it had.
        if (NullChecks.statusBarTinting) {
            final NavController navController = activity.navController;
            if (navController != null) {
                // Reads the controller's current destination, not the destination argument, to
                // decide the colour.
                final NavDestination current = navController.getCurrentDestination();
                if (((current != null && current.getId() == R.id.premiumPromotionalFragment) ? true : false)) {
                    activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.md_black_1000));
                }
                else {
                    final Window window = activity.getWindow();
                    // Resolves statusBarColor from the activity's current theme, so the colour
                    // follows a theme switch.
                    final TypedArray obtainStyledAttributes = activity.getTheme().obtainStyledAttributes(new int[] { R.attr.statusBarColor });
                    NullChecks.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl\u2026ributes(intArrayOf(attr))");
                    // If getColor throws, this starting value is what gets applied.
                    int color = -16777216;
                    try {
                        // If the attribute is not set in the theme, getColor returns the default
                        // of 0.
                        color = obtainStyledAttributes.getColor(0, 0);
                    }
                    catch (Exception ex) {
                    }
                    finally {
                        // Recycled in finally, so the TypedArray is released even when getColor
                        // throws.
                        obtainStyledAttributes.recycle();
                    }
                    window.setStatusBarColor(color);
                    return;
                }
            }
            else {
                // If navController was never set, the call ends here with an exception and no
                // colour is applied.
                NullChecks.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        }
    }
}
