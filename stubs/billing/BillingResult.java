// Stand-in for the Play Billing Library's BillingResult as its internal launch-flow code reads it
// (fields instead of getters; not served by any registry).
package billing;

public final class BillingResult {
    public int responseCode;
    public String debugMessage = "";

    public BillingResult() {
    }

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
