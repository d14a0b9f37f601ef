package formats;

/**
 * MIME type checks.
 */
public final class MimeUtil {
    private MimeUtil() {
    }

    // True for a type whose top-level type is "image", such as image/png.
    public static boolean isImage(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        int slash = mimeType.indexOf('/');
        return slash != -1 && "image".equals(mimeType.substring(0, slash));
    }
}
