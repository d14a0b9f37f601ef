// Test-only switches of the stand-ins for the Google Mobile Ads SDK and Play Billing (not part of any
// real SDK). By default every ad load is a no-fill and every purchase flow ends unpaid
// (USER_CANCELED); only a test's own call here changes the NEXT ad load or purchase flow.
package standin;

public final class TestSwitches {
    private static int adFills;
    private static int paidPurchases;

    private TestSwitches() {
    }

    /** The next ad load (rewarded, app open or banner) delivers an ad instead of a no-fill error. */
    public static synchronized void fillNextAdLoad() {
        adFills++;
    }

    /** The next BillingClient.launchBillingFlow ends with a purchased, unacknowledged subscription. */
    public static synchronized void payNextPurchaseFlow() {
        paidPurchases++;
    }

    /** Back to the defaults (no fill, unpaid) and forgets every purchase made on the stand-in Play store. */
    public static synchronized void reset() {
        adFills = 0;
        paidPurchases = 0;
        com.android.billingclient.api.PlayStore.reset();
    }

    public static synchronized boolean takeAdFill() {
        if (adFills == 0) {
            return false;
        }
        adFills--;
        return true;
    }

    public static synchronized boolean takePaidPurchase() {
        if (paidPurchases == 0) {
            return false;
        }
        paidPurchases--;
        return true;
    }
}
