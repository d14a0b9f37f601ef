// Stand-in for Google Mobile Ads' internal signal generator (not served by any registry): the state
// its webview initialisation callbacks read. There is no SDK core to load here, so
// initializeWebView does nothing.
package signals;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SignalGenerator {
    public Object reporter;
    public Object requestInfo;
    public final AtomicInteger initAttempts = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();

    public void initializeWebView() {
    }
}
