package models;

/**
 * One loop of the loops index: its folder name on the site (path, also its id), display name,
 * cover image URL and sound file URL.
 */
public final class SoundLoop {
    public final String path;
    public final String id;
    public final String name;
    public final String coverUrl;
    public final String url;

    public SoundLoop(String path, String name, String coverUrl, String url) {
        this.path = path;
        this.id = path;
        this.name = name;
        this.coverUrl = coverUrl;
        this.url = url;
    }
}
