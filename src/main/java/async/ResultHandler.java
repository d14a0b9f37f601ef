package async;

/**
 * Continues a finished task with another result.
 */
public interface ResultHandler {
    Object then(Task task);
}
