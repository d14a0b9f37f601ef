package loader;

/**
 * A request to load one resource.
 */
public final class LoadRequest {
    public final String url;

    public LoadRequest(String url) {
        this.url = url;
    }
}
