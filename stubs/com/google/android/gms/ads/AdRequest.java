// STAND-IN: not the Google Mobile Ads SDK. The v20+ API the app calls is not served by the registry (see
// the project notes on service SDKs); this plain stand-in has only the classes and members the app uses.
// Every load fails with "no fill" on the main looper after StandIn.LOAD_FAILURE_DELAY_MS; nothing is ever shown.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {}

    public static class Builder {
        public Builder() {}

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
