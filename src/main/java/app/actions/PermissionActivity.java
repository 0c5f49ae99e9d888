/*
 * Base activity that applies the chosen language and theme, tracks whether the needed storage or
 * media permissions are granted, and reports each change through the abstract
 * onPermissionStateChanged. The grant state is computed in onCreate and rechecked in onResume. It
 * is also set after a request with code 100 returns no denial. A denial shows a Snackbar with
 * rationaleMessage, whose action runs PermissionClickListener to ask again or to open settings.
 * Subclasses must set rationaleMessage after super.onCreate, because onCreate resets it to null.
 */
package app.actions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import app.common.AppPrefs;
import app.common.LocaleContext;
import app.common.LocaleWrapper;
import app.dialogs.NullChecks;
import theme.PlaylistHelper;
import settings.SettingsHolder;
import videos.di.VideosDependencies;
import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.gartanex.musicplayer.musicapps.music.R;

import java.util.ArrayList;
import java.util.Locale;

public abstract class PermissionActivity extends AppCompatActivity {
    public final String[] requiredPermissions;
    public final VideosDependencies videosDependencies;
    public String[] permissions;
    public boolean permissionsGranted;
    public String rationaleMessage;

    /**
     * The permissions hasAllPermissions checks depend only on the API level. API 33 and up needs
     * READ_MEDIA_AUDIO, API 29 to 32 needs READ_EXTERNAL_STORAGE, and API 28 and below needs that
     * plus WRITE_EXTERNAL_STORAGE.
     */
    public PermissionActivity() {
        int version = Build.VERSION.SDK_INT;
        String[] required;
        if (version < 33) {
            ArrayList list = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
            if (version <= 28) {
                list.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            required = (String[]) list.toArray(new String[0]);
        } else {
            required = (String[]) kotlin.collections.CollectionsKt.arrayListOf(new String[]{"android.permission.READ_MEDIA_AUDIO"}).toArray(new String[0]);
        }
        this.requiredPermissions = required;
        // Created in the constructor because attachBaseContext runs before onCreate and already
        // reads settings through it.
        this.videosDependencies = new VideosDependencies();
    }

    @Override
    public final void attachBaseContext(Context context) {
        String language = ((SettingsHolder) this.videosDependencies.playerProvider.getValue()).preferences.getString("language_name", "en");
        // A stored null falls back to English, the same as a missing key.
        if (language == null) language = "en";
        Locale locale = Locale.forLanguageTag(language);

        LocaleWrapper wrapper = LocaleContext.wrapper;
        Context localeContext = wrapper.wrap(context, locale);
        // The base context is replaced with one carrying the chosen locale, so resources loaded by
        // this activity use that language.
        super.attachBaseContext(localeContext);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Swallows the release of the menu key, so it never reaches the rest
        // of the activity.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        int[] themeList = {
                R.style.Theme_White,
                R.style.Theme_Music_Black,
                R.style.Theme_GradientRedBlue,
                R.style.Theme_GradientOrange,
                R.style.Theme_GradientBlue,
                R.style.Theme_GradientPinkOrange,
                R.style.Theme_Orange,
                R.style.Theme_Purple,
                R.style.Theme_Green,
                R.style.Theme_Brown
        };
        int selectedIndex = AppPrefs.getSelectedTheme();
        // The stored index selects one of the ten themes; a value outside 0 to 9 throws here.
        int selectedTheme = themeList[selectedIndex];
        // The theme is applied before super.onCreate so that the window and views created there
        // already use it.
        setTheme(selectedTheme);
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= 29) {
            // Force dark is turned off so the system does not recolor the chosen theme.
            getWindow().getDecorView().setForceDarkAllowed(false);
        }
        // The hardware volume keys change media volume.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // This is the list the permission request asks for, and it differs from requiredPermissions.
        // From API 33 it holds the media permissions the manifest declares (audio and video);
        // below that READ_EXTERNAL_STORAGE, plus WRITE_EXTERNAL_STORAGE below API 30.
        ArrayList list = Build.VERSION.SDK_INT >= 33 ? kotlin.collections.CollectionsKt.arrayListOf(new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO"}) : kotlin.collections.CollectionsKt.arrayListOf(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
        String[] permissionsArray;
        if (Build.VERSION.SDK_INT < 30) {
            list.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        permissionsArray = (String[]) list.toArray(new String[0]);
        this.permissions = permissionsArray;
        // hasAllPermissions checks requiredPermissions, not this list. On API 29, for example, the
        // request asks for READ and WRITE external storage, while only READ must be granted.
        this.permissionsGranted = hasAllPermissions();
        this.rationaleMessage = null;

        SharedPreferences sharedPreferences = app.common.AppPrefs.preferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Every creation of such an activity stores 0 under current_page_number.
        editor.putInt("current_page_number", 0);
        editor.apply();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // Shows the system bars again so that bars hidden by this screen do not stay hidden after
        // it is gone.
        WindowCompat.getInsetsController(window, decorView).show(WindowInsetsCompat.Type.systemBars());
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(requestCode, strArr, iArr);

        String message;
        // Code 100 is the request code PermissionClickListener uses; results for other codes are
        // left to the superclass only.
        if (requestCode == 100) {
            for (int result : iArr) {
                // The first denied result shows one Snackbar and returns.
                if (result != PackageManager.PERMISSION_GRANTED) {
                    // If a rationale may still be shown, a short Snackbar offers to ask
                    // again. Otherwise the system will not prompt, so an indefinite one links to
                    // app settings.
                    if (shouldShowAnyRationale(strArr)) {
                        message = rationaleMessage;
                        NullChecks.checkNotNull(message);
                        Snackbar.make(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), message, Snackbar.LENGTH_SHORT).setAction(R.string.action_grant, new PermissionClickListener(this, 0)).setActionTextColor(PlaylistHelper.getSnackbarColor(this)).show();
                        return;
                    }
                    message = rationaleMessage;
                    NullChecks.checkNotNull(message);
                    Snackbar.make(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), message, BaseTransientBottomBar.LENGTH_INDEFINITE).setAction(R.string.action_settings, new PermissionClickListener(this, 1)).setActionTextColor(PlaylistHelper.getSnackbarColor(this)).show();
                    return;
                }
            }
            // Reached only when no result was denied. An empty result array, which the system
            // delivers when a request is interrupted, also ends here and counts as granted.
            this.permissionsGranted = true;
            onPermissionStateChanged(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean permissionsAllowed = hasAllPermissions();
        // The callback fires only on a transition, such as a permission granted or revoked in
        // system settings while this activity was paused.
        if (permissionsAllowed != permissionsGranted) {
            permissionsGranted = permissionsAllowed;
            onPermissionStateChanged(permissionsAllowed);
        }
    }

    public abstract void onPermissionStateChanged(boolean z);

    /**
     * Returns true as soon as one requested permission still allows a rationale; an empty array
     * returns false.
     */
    private boolean shouldShowAnyRationale(String[] requested) {
        for (String permission : requested) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops at the first missing permission and logs its name; when every required permission is
     * granted, it returns true.
     */
    public final boolean hasAllPermissions() {
        for (String permission : requiredPermissions) {
            int permissionResult = ActivityCompat.checkSelfPermission(this, permission);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                Log.d("GeneralTAG", permission);
                return false;
            }
        }
        return true;
    }
}
