// Stand-in for Firebase datatransport's SchedulerConfig (not served by any registry): the clock and
// the config of every priority.
package scheduling;

import java.util.Map;

import time.TimeSource;

public final class SchedulePolicy {
    public final TimeSource clock;
    public final Map configs;

    public SchedulePolicy(TimeSource clock, Map configs) {
        this.clock = clock;
        this.configs = configs;
    }
}
