// Stand-in for Firebase datatransport's Priority (com.google.android.datatransport; not served by
// any registry).
package transport;

public enum DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
