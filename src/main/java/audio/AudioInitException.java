package audio;

/**
 * An audio track error with the platform's error code.
 */
public class AudioInitException extends Exception {
    public final int errorCode;

    public AudioInitException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
