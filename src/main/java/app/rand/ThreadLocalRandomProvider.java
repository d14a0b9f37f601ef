/*
 * Supplies a Kotlin platform random source backed by the calling thread's own ThreadLocalRandom,
 * so threads never share one generator.
 */
package app.rand;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends kotlin.random.AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        util.NullChecks.checkNotNullExpressionValue(random, "current()");
        return (Random) random;
    }
}
