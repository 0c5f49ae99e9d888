/*
 * Feeds Kotlin's random API with the calling thread's ThreadLocalRandom, fetched fresh on each
 * getImpl call so each thread uses its own generator.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;
import app.dialogs.NullChecks;

public final class SecureRandomProvider extends AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        Random current = ThreadLocalRandom.current();
        NullChecks.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
