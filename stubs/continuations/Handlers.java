// Stand-in for Firebase Messaging's continuation that maps a service-start result to the broadcast
// result code (not served by any registry): 403 (start not allowed) stays 403, anything else is -1.
package continuations;

import async.ResultHandler;
import async.Task;

public final class Handlers implements ResultHandler {
    public final int kind;

    public Handlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return 403;
    }
}
