// Stand-in for Firebase datatransport's SchedulerConfig.ConfigValue (not served by any registry):
// one priority's first delay, longest allowed delay and device flags.
package scheduling;

import java.util.Set;

public final class PriorityConfig {
    public final long delay;
    public final long maxDelay;
    public final Set flags;

    public PriorityConfig(long delay, long maxDelay, Set flags) {
        this.delay = delay;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
