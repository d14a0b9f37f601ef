// Stand-in for the Play Billing Library's internal table of fixed results (not served by any
// registry); codes and messages as BillingClient.BillingResponseCode defines them.
package billing;

public final class BillingResults {
    public static final BillingResult ok = new BillingResult(0, "");
    public static final BillingResult disconnected = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult timedOut = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult subscriptionsUnsupported = new BillingResult(-2, "Client does not support subscriptions.");
    public static final BillingResult extraParamsUnsupported = new BillingResult(-2, "Client does not support extra params.");
    public static final BillingResult multiItemUnsupported = new BillingResult(-2, "Client does not support multi-item purchases.");
    public static final BillingResult productDetailsUnsupported = new BillingResult(-2, "Client does not support ProductDetails.");
    public static final BillingResult offerTokensUnsupported = new BillingResult(-2, "Client does not support offer_id_token.");

    private BillingResults() {
    }
}
