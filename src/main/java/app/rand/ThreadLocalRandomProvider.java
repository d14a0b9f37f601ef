package app.rand;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends ic.a_2 {
    @Override
    public final Random c() {
        // Returns the calling thread's generator, so the result should not be shared across
        // threads.
        ThreadLocalRandom random = ThreadLocalRandom.current();
        oa.e_2.l(random, "current()");
        return (Random) random;
    }
}
