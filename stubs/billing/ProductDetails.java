// Stand-in for the Play Billing Library's ProductDetails as its internal launch-flow code reads it
// (fields of the product JSON; not served by any registry). of() reads them off the public
// ProductDetails of the billing stand-in, which it keeps as source.
package billing;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    public final com.android.billingclient.api.ProductDetails source;
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String detailsToken;
    public final String serializedDocId;
    public final List<SubscriptionOffer> offerDetails;

    private ProductDetails(com.android.billingclient.api.ProductDetails source) {
        this.source = source;
        String text = source.toString();
        String prefix = "ProductDetails{jsonString='";
        try {
            this.json = new JSONObject(text.substring(prefix.length(), text.length() - 2));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bad product details: " + text, e);
        }
        this.productId = source.getProductId();
        this.productType = source.getProductType();
        this.detailsToken = json.optString("skuDetailsToken");
        this.serializedDocId = json.optString("serializedDocid", null);
        List<com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails> offers = source.getSubscriptionOfferDetails();
        if (offers == null) {
            this.offerDetails = null;
        } else {
            List<SubscriptionOffer> list = new ArrayList<>();
            for (com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails offer : offers) {
                list.add(new SubscriptionOffer(offer.getBasePlanId(), offer.getOfferToken()));
            }
            this.offerDetails = list;
        }
    }

    public static ProductDetails of(Object details) {
        return new ProductDetails((com.android.billingclient.api.ProductDetails) details);
    }

    /** The one-time purchase offer, or null for subscriptions. */
    public PurchaseOffer getPurchaseOffer() {
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new PurchaseOffer(offer.optString("offerIdToken"));
    }
}
