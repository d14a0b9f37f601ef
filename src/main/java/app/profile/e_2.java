package app.profile;

/** Marker type that picks one of GUtil's constructors (an R8 merge left one per merged class). */
public final class e_2 {
    private e_2() {
    }
}
