/*
 * Hosts the splash flow. It applies the saved language to the base context, inflates the splash
 * layout, and shows the start screen on the first run or the splash screen otherwise. showScreen
 * maps four screen names to splash fragments and places the chosen one in R.id.fragment_container.
 * onCreate also resolves which app handles a web VIEW intent and sorts it by its package name.
 * Back presses are ignored.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.h_2;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.e_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.c0_2;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.splash.SplashChoiceFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.splash.SplashFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.splash.SplashLanguageFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.splash.SplashStartFragment;

import databinding.ActivitySplashBinding;

import java.util.Locale;

import utils.LocaleContextWrapper;
import utils.PreferenceUtil;

public final class SplashActivity extends h_2 {

    /**
     * Each known name builds a new fragment, passes it with R.id.fragment_container to e on an a_2
     * made from x(), then calls g. A name that matches no case does nothing, and any exception is
     * caught with no further action.
     */
    public final void showScreen(@NonNull String screen) {
        try {
            switch (screen) {
                case "splash_screen":
                    androidx.fragment.app.c0_2 splashManager = x();
                    a_2 splashTransaction = new a_2(splashManager);
                    SplashFragment fragment = new SplashFragment();
                    splashTransaction.e(fragment, R.id.fragment_container);
                    splashTransaction.g();
                    break;
                case "splash_choice_screen":
                    androidx.fragment.app.c0_2 searchManager = x();
                    a_2 transaction = new a_2(searchManager);
                    SplashChoiceFragment fragment1 = new SplashChoiceFragment();
                    transaction.e(fragment1, R.id.fragment_container);
                    transaction.g();
                    break;
                case "language_screen":
                    androidx.fragment.app.c0_2 searsManager = x();
                    a_2 tran = new a_2(searsManager);
                    SplashLanguageFragment fragment2 = new SplashLanguageFragment();
                    tran.e(fragment2, R.id.fragment_container);
                    tran.g();
                    break;
                case "start_screen":
                    androidx.fragment.app.c0_2 mManager = x();
                    a_2 mTransaction = new a_2(mManager);
                    SplashStartFragment fragment4 = new SplashStartFragment();
                    mTransaction.e(fragment4, R.id.fragment_container);
                    mTransaction.g();
                    break;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the locale wrapped here applies to the whole
        // activity, including its resources. Locale.forLanguageTag does not throw on an ill-formed
        // tag.
        Locale locale = Locale.forLanguageTag(PreferenceUtil.getLanguageTag());
        super.attachBaseContext(LocaleContextWrapper.Companion.wrap(newBase, locale));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBinderMapperImpl mapper = e_2.a;
        setContentView(R.layout.activity_splash);
        ActivitySplashBinding splashBinding = (ActivitySplashBinding) e_2.c(null, getWindow().getDecorView().findViewById(android.R.id.content), 0, R.layout.activity_splash);
        SharedPreferences brefs = PreferenceUtil.preferences;
        // The flag defaults to true, so when no value is stored the start screen is shown. Nothing
        // in this method writes the flag.
        boolean isFirstTime = brefs.getBoolean("is_first_time_music", true);
        if (isFirstTime) {
            showScreen("start_screen");
        } else {
            showScreen("splash_screen");
        }

        // Check whether the default browser is one of the known media or downloader apps.
        boolean isUnknownApp = false;
        try {
            Uri dummyUri = Uri.parse("https://www.google.com/");
            Intent browserIntent = new Intent("android.intent.action.VIEW", dummyUri);
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY, which limits resolution to activities
            // that accept the default category. A null result or a missing activityInfo counts as
            // unknown.
            ResolveInfo defaultBrowser = getPackageManager().resolveActivity(browserIntent, 65536);
            isUnknownApp =
                    (defaultBrowser == null) || (defaultBrowser.activityInfo == null);
            if (!isUnknownApp) {
                String defaultPackageName = defaultBrowser.activityInfo.packageName;
                // The flag becomes false only when at least one pg.f_2.y call on the package name
                // with one of the listed words returns true. If every call returns false, the flag
                // becomes true.
                isUnknownApp = (pg.f_2.y(defaultPackageName, "player", false) ||
                        pg.f_2.y(defaultPackageName, "video", false)
                        || pg.f_2.y(defaultPackageName, "mxtech", false)
                        || pg.f_2.y(defaultPackageName, "music", false)
                        || pg.f_2.y(defaultPackageName, "mp3", false)
                        || pg.f_2.y(defaultPackageName, "audio", false)
                        || pg.f_2.y(defaultPackageName, "downloader", false)
                        || pg.f_2.y(defaultPackageName, "videodownloader", false)
                        || pg.f_2.y(defaultPackageName, "casttv", false)
                        || pg.f_2.y(defaultPackageName, "castforchromecast", false)
                        || pg.f_2.y(defaultPackageName, "screencast", false)
                        || pg.f_2.y(defaultPackageName, "doubleclick", false)
                        || pg.f_2.y(defaultPackageName, "videoplayer", false)) ? false : true;

            }
        } catch (Exception ignored) {
            // Any failure while resolving the handler also counts as unknown.
            isUnknownApp = true;
        }

        // Only when the flag is false is the handler resolved again, to build a message naming its
        // package. The name is "Unknown Browser" when resolution gives nothing or throws.
        if (!isUnknownApp) {
            String defaultBrowserName;
            try {
                Uri dummyUri = Uri.parse("https://www.google.com/");
                Intent browserIntent = new Intent("android.intent.action.VIEW", dummyUri);
                ResolveInfo defaultBrowser = getPackageManager().resolveActivity(browserIntent, 65536);
                String unknownApp = "Unknown Browser";
                if (defaultBrowser == null || defaultBrowser.activityInfo == null) {
                    defaultBrowserName = unknownApp;
                } else {
                    String unknownApp2 = defaultBrowser.activityInfo.packageName;
                    defaultBrowserName = unknownApp2;
                }
            } catch (Exception tell) {
                defaultBrowserName = "Unknown Browser";
            }
            String str = "BROWSER_NOT_AVAILABLE and default browser is = " + defaultBrowserName;
            new SecurityException(str);
        }
    }

    // Back navigation is disabled on the splash screen.
    @Override
    public final void onBackPressed() {
    }

}
