/*
 * An immutable holder that pairs a URL with its Metadata and a name, all set once in the
 * constructor.
 */
package app.remote;

import metadata.Metadata;

import java.net.URL;

public final class ResourceLink {
    public final URL url;
    public final Metadata metadata;
    public final String name;

    public ResourceLink(URL url, Metadata metadata, String str) {
        this.url = url;
        this.metadata = metadata;
        this.name = str;
    }
}
