// Stand-in for the Facebook SDK's FacebookSdk core (not served by any registry): its background
// executor.
package sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SdkCore {
    public static final SdkCore INSTANCE = new SdkCore();
    private static final Executor executor = Executors.newSingleThreadExecutor();

    private SdkCore() {
    }

    public static Executor getExecutor() {
        return executor;
    }
}
