/*
 * Wraps any unexpected decoding failure under a fixed message.
 */
package image;

import decoder.DecoderException;

public final class DecodeException extends DecoderException {
    public DecodeException(Throwable throwable) {
        super("Unexpected decode error", throwable);
    }
}
