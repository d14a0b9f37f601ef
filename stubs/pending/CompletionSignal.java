// Stand-in for Google Play services' TaskCompletionSource (com.google.android.gms.tasks; not served
// by any registry).
package pending;

public final class CompletionSignal {
}
