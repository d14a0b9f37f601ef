package shared;

import java.util.Set;

import scheduling.PriorityConfig;

/**
 * Builders picked by kind. Kind 20 builds one priority's scheduling config: the delay before the
 * first attempt, the longest delay allowed, and the device flags the job waits for.
 */
public final class ValueBuilder {
    public final int kind;
    public Set flags;
    public Long delay;
    public Long maxDelay;

    public ValueBuilder(int kind) {
        this.kind = kind;
    }

    // Every property must have been set.
    public final PriorityConfig build() {
        String missing = "";
        if (delay == null) {
            missing = missing + " delta";
        }
        if (maxDelay == null) {
            missing = missing + " maxAllowedDelay";
        }
        if (flags == null) {
            missing = missing + " flags";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new PriorityConfig(delay, maxDelay, flags);
    }
}
