// Stand-in for Google Play services' Task (com.google.android.gms.tasks; not served by any
// registry): the outcome of an asynchronous call.
package tasks;

public final class TaskState {
    public boolean complete;
    public boolean canceled;
    private Exception exception;

    public boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
    }
}
