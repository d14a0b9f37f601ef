// Stand-in for a Play Billing result as its Kotlin extensions pass it on (not served by any
// registry).
package v4;

public final class BillingOutcome {
}
