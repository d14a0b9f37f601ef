package loading;

import java.util.concurrent.CountDownLatch;

/**
 * A load run elsewhere: loader opens once it ends, and failure holds why it failed, if it did.
 */
public final class LoadTask {
    public final CountDownLatch loader = new CountDownLatch(1);
    public volatile LoadException failure;
}
