// Stand-in for Firebase Analytics' internal logger (com.google.android.gms.measurement; not served
// by any registry): its channels by level, monitored and service variants included.
package measurement;

import android.util.Log;

public final class EventLogger {
    public final LogChannel errorLog = new LogChannel(Log.ERROR);
    public final LogChannel warningLog = new LogChannel(Log.WARN);
    public final LogChannel warningMonitorLog = new LogChannel(Log.WARN);
    public final LogChannel serviceWarningLog = new LogChannel(Log.WARN);
    public final LogChannel infoLog = new LogChannel(Log.INFO);
    public final LogChannel debugLog = new LogChannel(Log.DEBUG);
    public final LogChannel verboseLog = new LogChannel(Log.VERBOSE);
    public final LogChannel verboseMonitorLog = new LogChannel(Log.VERBOSE);
    public final LogChannel serviceVerboseLog = new LogChannel(Log.VERBOSE);
}
