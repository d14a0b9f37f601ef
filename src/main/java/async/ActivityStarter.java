package async;

/**
 * Told when a task completes, whatever its outcome.
 */
public interface ActivityStarter {
    void onComplete(Task task);
}
