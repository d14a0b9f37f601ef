package datasource;

import java.io.IOException;

/**
 * A data source error.
 */
public class InvalidContentTypeException extends IOException {
    public InvalidContentTypeException(String message, Throwable cause) {
        super(message, cause);
    }
}
