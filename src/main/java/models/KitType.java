package models;

/**
 * Where a kit comes from: made by the user, listed by the online index (downloaded on pick), or
 * shipped with the app.
 */
public enum KitType {
    USER,
    ONLINE,
    PRESET
}
