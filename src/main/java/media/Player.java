package media;

/**
 * A media player.
 */
public interface Player {
    boolean getPlayWhenReady();
}
