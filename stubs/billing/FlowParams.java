// Stand-in for the Play Billing Library's BillingFlowParams as its internal code reads it (not
// served by any registry).
package billing;

public final class FlowParams {
    public boolean hasPackage;
    public String accountId;
    public String profileId;
    public Object updateParams;
    public Object skuDetails;
    public boolean personalized;
    public Object productParams;

    public FlowParams(int unused) {
    }
}
