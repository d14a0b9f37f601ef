package app.profile;

/** Marker type that picks one of GUtil's constructors (an R8 merge left one per merged class). */
public final class d_2 {
    private d_2() {
    }
}
