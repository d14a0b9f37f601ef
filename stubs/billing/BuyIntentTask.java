// Stand-in for the Play Billing Library's buy-intent request to Google Play (not served by any
// registry). Google Play is played by the billing stand-in: the call hands the product and offer to
// its launchBillingFlow, which answers the app's purchases listener, and returns Play's response
// bundle (no BUY_INTENT: the stand-in has no purchase screen).
package billing;

import android.os.Bundle;

import com.android.billingclient.api.BillingFlowParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BuyIntentTask implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final FlowParams params;

    public BuyIntentTask(BillingClientImpl client, int requestType, String productId, String productType, FlowParams params, Bundle extras) {
        this.client = client;
        this.params = params;
    }

    @Override
    public Bundle call() {
        List<BillingFlowParams.ProductDetailsParams> list = new ArrayList<>();
        for (Object item : (List<?>) params.productParams) {
            ProductParams productParams = (ProductParams) item;
            list.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productParams.productDetails.source)
                    .setOfferToken(productParams.offerToken).build());
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(list).build();
        com.android.billingclient.api.BillingResult result = client.client.launchBillingFlow(null, flowParams);
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", result.getResponseCode());
        response.putString("DEBUG_MESSAGE", result.getDebugMessage());
        return response;
    }
}
