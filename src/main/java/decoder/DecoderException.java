package decoder;

/**
 * A failure of a BaseDecoder, raised on the thread that dequeues from it.
 */
public class DecoderException extends Exception {
    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
