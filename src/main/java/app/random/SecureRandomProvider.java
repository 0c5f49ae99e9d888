package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import ja.a_2;
import app.dialogs.NullChecks;

public final class SecureRandomProvider extends a_2 {
    @Override
    public final Random b() {
        Random current = ThreadLocalRandom.current();
        NullChecks.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
