// STAND-IN: not the Google Mobile Ads SDK. The v20+ API the app calls is not served by the registry (see
// the project notes on service SDKs); this plain stand-in has only the classes and members the app uses.
// Every load fails with "no fill" on the main looper after StandIn.LOAD_FAILURE_DELAY_MS; nothing is ever shown.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Shared behaviour of the stand-in: how and when a load fails. */
public final class StandIn {
    /** Time a request takes to come back without an ad when the ad server cannot be reached. */
    public static final long LOAD_FAILURE_DELAY_MS = 2000L;

    private StandIn() {}

    /** The error every load reports: no fill. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN, null, null);
    }

    /** Posts the failure callback on the main looper after the load delay. */
    public static void postFailure(Runnable failure) {
        new Handler(Looper.getMainLooper()).postDelayed(failure, LOAD_FAILURE_DELAY_MS);
    }
}
