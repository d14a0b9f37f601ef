package drm;

/**
 * A DRM error.
 */
public class UnsupportedDrmException extends Exception {
    public UnsupportedDrmException(String message) {
        super(message);
    }
}
