/*
 * ContextWrapper subclass returned by LocaleWrapper.wrap. The static wrapper gives callers one
 * shared LocaleWrapper to build it with.
 */
package app.common;

import android.content.Context;
import android.content.ContextWrapper;

public final class LocaleContext extends ContextWrapper {
    public static final LocaleWrapper wrapper = new LocaleWrapper();
    protected LocaleContext(Context base) {
        super(base);
    }
}
