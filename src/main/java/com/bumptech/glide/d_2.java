package com.bumptech.glide;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * App-wide ad slots (the ads preloaded on one screen and shown on another) and small helpers. The
 * app's own code, merged by the shrinker under this name.
 */
public final class d_2 {
    /** Preloaded native ad (splash/language/choice screens). */
    public static NativeAd r;
    /** A native ad load for {@link #r} is running. */
    public static boolean s;
    /** Per-screen native ads. */
    public static NativeAd t;
    public static NativeAd u;
    public static NativeAd v;
    public static NativeAd w;
    /** Cached interstitial, shown by the next screen that needs one. */
    public static InterstitialAd x;
    /** An interstitial load is running. */
    public static boolean y;
    /** Cached rewarded interstitial (equalizer). */
    public static RewardedInterstitialAd z_3;
    /** A rewarded interstitial load is running. */
    public static boolean A;
    /** Another ad slot and its loading flag; only cleared when premium starts. */
    public static Object B;
    public static boolean C;
    /** Cleared while the equalizer screen is open, set again when it is left. */
    public static boolean D = true;

    private d_2() {
    }

    /** Short or long toast of a string resource. */
    public static void I(Context context, int resId, int length) {
        Toast.makeText(context, resId, length).show();
    }

    /** Short or long toast of a text. */
    public static void J(Context context, int length, String text) {
        Toast.makeText(context, text, length).show();
    }

    /** Colour of a theme attribute, 0 when the theme does not set it. */
    public static int o(Context context, int attr) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }

    /**
     * Launches a coroutine. Bit 1 of mask: context not given (empty context); bit 2: start not
     * given (default start), as in Kotlin's launch with default arguments.
     */
    public static Job x(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /** A Koin module declared by the given block. */
    public static org.koin.core.module.Module z(Function1 moduleDeclaration) {
        return org.koin.dsl.ModuleDSLKt.module(false, moduleDeclaration);
    }
}
