// Stand-in for the Facebook SDK's background task of the device-id collection (not served by any
// registry): kind 15 records the app id the collection ran for.
package runnables;

public final class TaskRunnable implements Runnable {
    public static volatile Object lastArgument;

    public final int kind;
    public final Object argument;

    public TaskRunnable(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        lastArgument = argument;
    }
}
