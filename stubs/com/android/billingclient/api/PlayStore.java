// Part of the stand-in for the Play Billing Library (com.android.billingclient.api, not served by any
// registry): what Google Play knows on this machine. The product catalogue is read from the classpath
// resource billing/products.json (stubs/resources/billing/products.json); purchases live in memory.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class PlayStore {
    static final String CATALOGUE = "billing/products.json";
    private static final List<JSONObject> purchases = new ArrayList<>();

    private PlayStore() {
    }

    /** Forgets every purchase (tests call it through standin.TestSwitches.reset()). */
    public static synchronized void reset() {
        purchases.clear();
    }

    static List<ProductDetails> productDetails(List<QueryProductDetailsParams.Product> wanted) throws IOException, JSONException {
        JSONArray catalogue = new JSONArray(readCatalogue());
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : wanted) {
            for (int i = 0; i < catalogue.length(); i++) {
                JSONObject item = catalogue.getJSONObject(i);
                if (product.getProductId().equals(item.optString("productId"))
                        && product.getProductType().equals(item.optString("type"))) {
                    found.add(new ProductDetails(item.toString()));
                }
            }
        }
        return found;
    }

    private static String readCatalogue() throws IOException {
        InputStream in = PlayStore.class.getClassLoader().getResourceAsStream(CATALOGUE);
        if (in == null) {
            throw new IOException("Product catalogue " + CATALOGUE + " is not on the classpath");
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    static synchronized boolean owns(String productId) {
        for (JSONObject purchase : purchases) {
            if (productId.equals(purchase.optJSONArray("productIds").optString(0))) {
                return true;
            }
        }
        return false;
    }

    static synchronized Purchase buy(String packageName, ProductDetails details) throws JSONException {
        JSONObject purchase = new JSONObject();
        // The order id and the purchase token are random UUIDs here; only the GPA. prefix follows
        // the form of Google Play's order ids.
        purchase.put("orderId", "GPA." + UUID.randomUUID());
        purchase.put("packageName", packageName);
        purchase.put("productIds", new JSONArray().put(details.getProductId()));
        purchase.put("productType", details.getProductType());
        purchase.put("purchaseTime", System.currentTimeMillis());
        // The purchase state is always 0, which Purchase.getPurchaseState reports as PURCHASED, so
        // this store never gives the pending purchases that Google Play can.
        purchase.put("purchaseState", 0);
        purchase.put("purchaseToken", UUID.randomUUID().toString());
        purchase.put("quantity", 1);
        purchase.put("autoRenewing", details.getSubscriptionOfferDetails() != null);
        purchase.put("acknowledged", false);
        purchases.add(purchase);
        // The signature is empty, unlike Google Play, which signs each purchase's JSON with the
        // app's licensing key.
        return new Purchase(purchase.toString(), "");
    }

    static synchronized List<Purchase> purchases(String productType) throws JSONException {
        List<Purchase> list = new ArrayList<>();
        for (JSONObject purchase : purchases) {
            if (productType.equals(purchase.optString("productType"))) {
                list.add(new Purchase(purchase.toString(), ""));
            }
        }
        return list;
    }

    /** Marks the purchase acknowledged; false when no purchase has this token. */
    static synchronized boolean acknowledge(String token) throws JSONException {
        for (JSONObject purchase : purchases) {
            if (token.equals(purchase.optString("purchaseToken"))) {
                purchase.put("acknowledged", true);
                return true;
            }
        }
        return false;
    }
}
