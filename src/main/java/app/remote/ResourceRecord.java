/*
 * An immutable holder for a location URL, an int size and a long expiry, all assigned once in the
 * constructor.
 */
package app.remote;

import java.net.URL;

public final class ResourceRecord {
    public final URL location;
    public final int size;
    public final long expiry;

    public ResourceRecord(int size, URL location, long expiry) {
        this.size = size;
        this.location = location;
        this.expiry = expiry;
    }
}
