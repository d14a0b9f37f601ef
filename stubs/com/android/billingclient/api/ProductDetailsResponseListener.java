// Stand-in for Play Billing Library interface com.android.billingclient.api.ProductDetailsResponseListener (not served by any registry).
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, java.util.List<ProductDetails> productDetailsList);
}
