/*
 * Builds a Context whose resources use a chosen Locale, by creating a configuration context from
 * the caller's context and wrapping it in LocaleContext.
 */
package app.common;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import com.google.android.gms.common.annotation.KeepName;

import java.util.Locale;

public final class LocaleWrapper {
    @KeepName
    public final LocaleContext wrap(Context context, Locale locale) {
        // A null context is wrapped unchanged, so the returned LocaleContext has a null base.
        if (context == null) {
            return new LocaleContext(context);
        }

        Configuration config = context.getResources().getConfiguration();

        // From API 25 on, the locale also becomes the only entry of the process-wide default
        // LocaleList. Older versions only set it on the configuration.
        if (Build.VERSION.SDK_INT >= 25) {
            config.setLocale(locale);
            LocaleList list = new LocaleList(new Locale[] {locale});
            LocaleList.setDefault(list);
            config.setLocales(list);
        } else {
            config.setLocale(locale);
        }

        // createConfigurationContext returns a new context built on the changed configuration, so
        // callers must use the returned object to see the new locale.
        Context updatedContext = context.createConfigurationContext(config);
        return new LocaleContext(updatedContext);
    }
}
