package app.profile;

/** Marker type that picks one of GUtil's constructors. */
public final class d_2 {
    private d_2() {
    }
}
