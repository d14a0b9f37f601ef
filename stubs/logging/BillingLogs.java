// Stand-in for the Play Billing Library's internal log-event builder (not served by any registry):
// one line naming the failure reason, the operation and the result.
package logging;

public final class BillingLogs {
    private BillingLogs() {
    }

    public static Object buildEvent(int reason, int operation, billing.BillingResult result) {
        return "reason=" + reason + " operation=" + operation + " responseCode=" + result.responseCode
                + " debugMessage=" + result.debugMessage;
    }
}
