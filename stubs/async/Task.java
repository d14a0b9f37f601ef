// Stand-in for Google Play services' com.google.android.gms.tasks.Task as the Firebase Messaging
// internals use it (not served by any registry): an already-finished task with its result;
// continueWith runs the continuation on the executor and gives its result as a new task.
package async;

import java.util.concurrent.Executor;

public final class Task {
    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }

    public Task continueWith(Executor executor, ResultHandler continuation) {
        final Object[] next = new Object[1];
        executor.execute(() -> next[0] = continuation.then(this));
        return new Task(next[0]);
    }
}
