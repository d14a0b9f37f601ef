package models;

import java.io.Serializable;
import java.util.List;

/**
 * One drum kit of the kit center. The JSON "path" is its folder name and the one value behind
 * id (unlock store), key (covers, tasks) and kitName (download folder). It travels to the
 * instrument as the "selectedKit" extra.
 */
public final class Kit implements Serializable {
    public final String name;
    public final String path;
    public final String id;
    public final String key;
    public final String kitName;
    public final String coverUrl;
    public final String zipUrl;
    public final String version;
    public final KitType type;
    /** files the kit still lacks (user kits): empty when complete */
    public List<String> items;
    public boolean installed;
    public String storedValue;
    public boolean unlocked;
    /** a task (rate / premium) blocks the kit; lockIconRes is the icon shown on it */
    public boolean isMixed;
    public int lockIconRes;

    /**
     * The kit has every file it needs, so the user can pick it; otherwise items lists the
     * missing ones.
     */
    public boolean isUser() {
        return items == null || items.isEmpty();
    }

    /** A kit of the online index. */
    public Kit(String name, String path, String coverUrl, String zipUrl, String version) {
        this(name, path, coverUrl, zipUrl, version, KitType.ONLINE);
    }

    public Kit(String name, String path, String coverUrl, String zipUrl, String version, KitType type) {
        this.name = name;
        this.path = path;
        this.id = path;
        this.key = path;
        this.kitName = path;
        this.coverUrl = coverUrl;
        this.zipUrl = zipUrl;
        this.version = version;
        this.type = type;
    }
}
