package app.profile;

/** Marker type that picks one of GUtil's constructors. */
public final class e_2 {
    private e_2() {
    }
}
