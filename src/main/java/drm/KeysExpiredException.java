package drm;

/**
 * A DRM error.
 */
public class KeysExpiredException extends Exception {
    public KeysExpiredException(String message) {
        super(message);
    }
}
