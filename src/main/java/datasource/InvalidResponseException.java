package datasource;

import java.io.IOException;

/**
 * An HTTP response with a code outside 2xx.
 */
public class InvalidResponseException extends IOException {
    public final int responseCode;

    public InvalidResponseException(int responseCode) {
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
