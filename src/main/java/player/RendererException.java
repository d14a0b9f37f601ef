package player;

import media.PlaybackException;

/**
 * A playback error raised by a renderer; type 1 is a renderer error, formatSupport its format's support.
 */
public class RendererException extends PlaybackException {
    public final int type;
    public final int formatSupport;

    public RendererException(Throwable cause, int errorCode, int type, int formatSupport) {
        super("Renderer error", cause, errorCode);
        this.type = type;
        this.formatSupport = formatSupport;
    }
}
