package datasource;

import java.io.IOException;

/**
 * A data source error.
 */
public class UdpSourceException extends IOException {
    public UdpSourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
