package app.proto;

/**
 * A value or field that cannot be encoded, such as a field without a protobuf tag.
 */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
