package datasource;

import java.io.IOException;

/**
 * A data source error.
 */
public class FileSourceException extends IOException {
    public FileSourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
