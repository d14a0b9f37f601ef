// Stand-in for a Play Billing listener interface (not served by any registry).
package billing;

public interface BillingListener {
    void dispatchEvent(BillingOutcome outcome);
}
