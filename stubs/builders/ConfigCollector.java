// Stand-in for Firebase datatransport's SchedulerConfig.Builder (not served by any registry),
// merged with other builders picked by kind: entries maps each priority to its config, clock is
// the clock the policy uses.
package builders;

import java.util.HashMap;

public final class ConfigCollector {
    public final int kind;
    public Object entries = new HashMap();
    public Object clock;

    public ConfigCollector(int kind) {
        this.kind = kind;
    }
}
