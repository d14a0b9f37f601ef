// Stand-in for Google Play services' Continuation (com.google.android.gms.tasks; not served by any
// registry): turns a finished task into the next one.
package tasks;

public interface TaskContinuation {
    Object mapFailure(TaskState task);
}
