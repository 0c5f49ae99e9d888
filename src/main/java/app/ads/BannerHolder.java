/*
 * Holds a banner AdView; pauseBanner destroys it, drops the reference, and logs any exception
 * instead of throwing it.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdView;

public final class BannerHolder {

    public AdView banner;

    public final void pauseBanner() {
        try {
            AdView ad = this.banner;
            if (ad != null) {
                ad.destroy();
            }
            this.banner = null;
        } catch (Exception e) {
            Log.e("AdsInformation", "bannerOnPause: " + e.getMessage());
        }
    }
}
