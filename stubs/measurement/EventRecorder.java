// Stand-in for Firebase Analytics' internal event recorder (com.google.android.gms.measurement; not
// served by any registry): events are kept in memory and logged, never uploaded.
package measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class EventRecorder extends ScopedComponent {
    public final List<Bundle> recorded = new ArrayList<>();

    public void record(String origin, String name, Bundle params, boolean adReporting, boolean checkName, long timestampMillis) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("_o", origin);
        event.putString("_n", name);
        event.putLong("_ts", timestampMillis);
        recorded.add(event);
        Log.v("FA", "Logging event: " + name);
    }
}
