package codec;

/**
 * A codec error with the platform's diagnostic info.
 */
public class DecoderException extends Exception {
    public final String diagnosticInfo;

    public DecoderException(String message, String diagnosticInfo) {
        super(message);
        this.diagnosticInfo = diagnosticInfo;
    }
}
