package audio;

/**
 * An audio track error with the platform's error code.
 */
public class AudioWriteException extends Exception {
    public final int errorCode;

    public AudioWriteException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
