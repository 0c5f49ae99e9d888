/*
 * Attaches a suppressed exception to its cause, using Throwable.addSuppressed from API 19 up and
 * the inherited Kotlin fallback on older versions.
 */
package util.throwable;

import app.dialogs.NullChecks;

import kotlin.internal.PlatformImplementations;

public class SuppressingThrowableStrategy extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        NullChecks.checkNotNullParameter(cause, "cause");
        NullChecks.checkNotNullParameter(exception, "exception");
        Integer sdkVersion = android.os.Build.VERSION.SDK_INT;
        // Unknown SDK version or API 19+: use the platform's addSuppressed
        if (sdkVersion == null || sdkVersion.intValue() >= 19) {
            cause.addSuppressed(exception);
        } else {
            // Below API 19 the platform has no Throwable.addSuppressed, so the superclass handles
            // the call.
            super.addSuppressed(cause, exception);
        }
    }
}
