// Stand-in for the Play Billing Library's legacy (product id only) buy-intent request (not served by
// any registry). The stand-in Google Play offers purchases only through product details, so it
// answers FEATURE_NOT_SUPPORTED.
package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class LegacyBuyIntentTask implements Callable<Bundle> {
    public LegacyBuyIntentTask(BillingClientImpl client, String productId, String productType, int apiVersion) {
    }

    @Override
    public Bundle call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", -2);
        response.putString("DEBUG_MESSAGE", "Legacy buy intents are not supported.");
        return response;
    }
}
