package codec;

/**
 * A codec error with the platform's diagnostic info.
 */
public class DecoderInitException extends Exception {
    public final String diagnosticInfo;

    public DecoderInitException(String message, String diagnosticInfo) {
        super(message);
        this.diagnosticInfo = diagnosticInfo;
    }
}
