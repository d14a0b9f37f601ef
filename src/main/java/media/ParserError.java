package media;

import java.io.IOException;

/**
 * Media data that could not be parsed.
 */
public class ParserError extends IOException {
    public ParserError(String message) {
        super(message);
    }
}
