// Stand-in for Google Mobile Ads' internal CSI (client-side instrumentation) ping reporter (not
// served by any registry): the ping is logged, never sent.
package reporting;

import android.util.Log;
import android.util.Pair;

public final class CsiReporter {
    private CsiReporter() {
    }

    public static void report(Object reporter, Object requestInfo, String action, Pair... params) {
        StringBuilder ping = new StringBuilder("action=").append(action);
        for (Pair param : params) {
            ping.append('&').append(param.first).append('=').append(param.second);
        }
        Log.d("CsiReporter", ping.toString());
    }
}
