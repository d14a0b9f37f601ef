// Stand-in for Firebase Analytics' internal event listener (com.google.android.gms.measurement; not
// served by any registry).
package measurement;

import android.os.Bundle;

public interface MeasurementListener {
    void logEvent(String name, Bundle params);
}
