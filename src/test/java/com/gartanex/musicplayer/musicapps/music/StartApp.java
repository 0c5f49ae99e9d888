package com.gartanex.musicplayer.musicapps.music;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.services.MusicService;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program under Robolectric, its host here: the real MainApplication and the manifest's launcher
 * activity, with the permissions the manifest declares granted as a user would. The main looper runs the start
 * flow for -Dstart.seconds of clock (default 10); with -Dstart.media=DIR the media provider's stand-in, filled from
 * that folder, answers MediaStore (registerMedia). An activity that the app starts is brought up in turn. Then it
 * writes target/screens/start.png and prints the texts the screen shows. A launcher, not a test: it asserts
 * nothing, and its name keeps it out of the normal test run. README.md gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    /** As the device's media provider: the stand-in (stubs/host/media) answers "media", its tables filled from dir. */
    public static host.media.MediaStoreStandIn registerMedia(File dir) {
        host.media.MediaStoreStandIn media = host.media.MediaStoreStandIn.create(RuntimeEnvironment.getApplication(), dir);
        ShadowContentResolver.registerProviderInternal(android.provider.MediaStore.AUTHORITY, media);
        return media;
    }

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String media = System.getProperty("start.media", "");
        if (!media.isEmpty()) registerMedia(new File(media).getAbsoluteFile());
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);

        // As Android does, binding the music service hands over the binder of a created service
        MusicService music = Robolectric.setupService(MusicService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setClass(app, MusicService.class),
                new ComponentName(app, MusicService.class), music.onBind(null));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String launcher = launch.getComponent().getClassName();
        Class<? extends Activity> launcherClass;
        try {
            launcherClass = Class.forName(launcher).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("start: the launcher " + launcher + " is not in the build yet (README: files left out)");
            return;
        }
        Activity activity = Robolectric.buildActivity(launcherClass, launch).setup().get();
        long seconds = Long.getLong("start.seconds", 10);
        for (long ms = 0; ms < seconds * 1000; ms += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("start: " + activity.getClass().getSimpleName() + " starts " + next.getComponent().getShortClassName());
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
            }
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("start: screen " + activity.getClass().getSimpleName() + ", picture " + out.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("start: text \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
