package datasource;

import java.io.IOException;

/**
 * An HTTP data source error; type 1 is an error while opening.
 */
public class HttpSourceException extends IOException {
    public final int type;

    public HttpSourceException(String message, Throwable cause, int type) {
        super(message, cause);
        this.type = type;
    }
}
