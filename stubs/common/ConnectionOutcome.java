// Stand-in for Google Play services' ConnectionResult (not served by any registry).
package common;

public final class ConnectionOutcome {
}
