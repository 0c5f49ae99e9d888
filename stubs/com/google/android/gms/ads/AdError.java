// STAND-IN: not the Google Mobile Ads SDK. The v20+ API the app calls is not served by the registry (see
// the project notes on service SDKs); this plain stand-in has only the classes and members the app uses.
// Every load fails with "no fill" on the main looper after StandIn.LOAD_FAILURE_DELAY_MS; nothing is ever shown.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;
    private final AdError cause;

    public AdError(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public String getDomain() { return domain; }

    public AdError getCause() { return cause; }

    @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\", \"Domain\": \"" + domain + "\", \"Cause\": "
                + (cause == null ? "\"null\"" : cause.toString()) + " }";
    }
}
