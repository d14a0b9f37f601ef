package models;

/**
 * One recording folder in filesDir/recordings and whether its mixed file (record-mixed.wav) exists.
 */
public final class RecordingInfo {
    public final String folder;
    public final boolean mixed;

    public RecordingInfo(String name, boolean mixed) {
        this.folder = name;
        this.mixed = mixed;
    }

    public final String getName() {
        return this.folder;
    }

    public final boolean isMixed() {
        return this.mixed;
    }
}
