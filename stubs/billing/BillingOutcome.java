// Stand-in for a Play Billing result as its Kotlin extensions pass it on (not served by any
// registry).
package billing;

public final class BillingOutcome {
}
