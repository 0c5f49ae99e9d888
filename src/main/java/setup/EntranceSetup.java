package setup;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.gartanex.musicplayer.musicapps.music.MainApplication;

/**
 * Start-up step of EntranceActivity, run once the layout is set and before the first screen.
 * The older SplashActivity does the same step inline in onCreate: it looks up the default browser
 * and, when that package looks like a player, downloader or cast app, builds a
 * "BROWSER_NOT_AVAILABLE" report exception that is never thrown. Nothing on screen changes.
 */
public final class EntranceSetup {
    private EntranceSetup() {
    }

    public static void init() {
        MainApplication app = MainApplication.instance;
        if (app == null) {
            return;
        }
        String defaultBrowserName;
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/"));
            ResolveInfo defaultBrowser = app.getPackageManager().resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (defaultBrowser == null || defaultBrowser.activityInfo == null) {
                return;
            }
            defaultBrowserName = defaultBrowser.activityInfo.packageName;
        } catch (Exception ignored) {
            return;
        }
        String[] keywords = {"player", "video", "mxtech", "music", "mp3", "audio", "downloader",
                "videodownloader", "casttv", "castforchromecast", "screencast", "doubleclick", "videoplayer"};
        for (String keyword : keywords) {
            if (defaultBrowserName.contains(keyword)) {
                new SecurityException("BROWSER_NOT_AVAILABLE and default browser is = " + defaultBrowserName);
                return;
            }
        }
    }
}
