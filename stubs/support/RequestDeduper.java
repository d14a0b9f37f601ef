// Stand-in for Firebase Messaging's RequestDeduplicator (not served by any registry): the keys of
// requests still running.
package support;

import java.util.HashMap;
import java.util.Map;

public final class RequestDeduper {
    public final Map<String, Object> pending = new HashMap<>();
}
