// Stand-in for Play Billing Library class com.android.billingclient.api.BillingClient (not served by
// any registry). Google Play is played by PlayStore: product details come from the catalogue file
// stubs/resources/billing/products.json; a purchase flow ends USER_CANCELED (not purchased) unless a
// test called standin.TestSwitches.payNextPurchaseFlow(). Results reach the listeners on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.List;

import standin.MainThread;
import standin.TestSwitches;

/**
 * Unlike the library's BillingClient, this stub has no consumeAsync or isFeatureSupported, so
 * consumable purchases cannot be consumed here.
 */
public class BillingClient {
    private static final String TAG = "BillingClient";

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private static BillingResult disconnected() {
        return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    /**
     * The library binds to the Play service here, while this stub connects by posting one task to
     * the main thread, so setup always ends OK and nothing ever calls
     * onBillingServiceDisconnected. A second call while still CONNECTING is also let through and
     * answered OK; the library answers that case with DEVELOPER_ERROR.
     */
    public void startConnection(final BillingClientStateListener listener) {
        if (isReady()) {
            Log.v(TAG, "Service connection is valid. No need to re-initialize.");
            MainThread.post(() -> listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, "")));
            return;
        }
        if (connectionState == ConnectionState.CLOSED) {
            Log.w(TAG, "Client was already closed and can't be reused. Please create another instance.");
            MainThread.post(() -> listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.DEVELOPER_ERROR,
                    "Client is already closed and can't be reused.")));
            return;
        }
        connectionState = ConnectionState.CONNECTING;
        MainThread.post(() -> {
            connectionState = ConnectionState.CONNECTED;
            listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        if (!isReady()) {
            MainThread.post(() -> listener.onProductDetailsResponse(disconnected(), Collections.emptyList()));
            return;
        }
        BillingResult result;
        List<ProductDetails> details;
        try {
            details = PlayStore.productDetails(params.getProductList());
            result = BillingResult.of(BillingResponseCode.OK, "");
        } catch (Exception e) {
            Log.w(TAG, "queryProductDetailsAsync failed", e);
            details = Collections.emptyList();
            result = BillingResult.of(BillingResponseCode.ERROR, "An internal error occurred.");
        }
        final BillingResult finalResult = result;
        final List<ProductDetails> finalDetails = details;
        MainThread.post(() -> listener.onProductDetailsResponse(finalResult, finalDetails));
    }

    /**
     * Unlike the library, no purchase screen is started and the activity is ignored. Only the
     * first product is read; its offer token, the account and profile ids and the personalized
     * flag go unused. The outcome comes from TestSwitches and the in-memory PlayStore.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            BillingResult result = disconnected();
            MainThread.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
            return result;
        }
        final ProductDetails details = params.getProductDetailsParamsList().get(0).getProductDetails();
        final boolean pays = TestSwitches.takePaidPurchase();
        MainThread.post(() -> {
            if (PlayStore.owns(details.getProductId())) {
                purchasesUpdatedListener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.ITEM_ALREADY_OWNED,
                        "Item is already owned."), null);
            } else if (pays) {
                Purchase purchase;
                try {
                    purchase = PlayStore.buy(context.getPackageName(), details);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                purchasesUpdatedListener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK, ""),
                        Collections.singletonList(purchase));
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.USER_CANCELED,
                        "User canceled the purchase flow."), null);
            }
        });
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        final BillingResult result;
        if (!isReady()) {
            result = disconnected();
        } else if (params.getPurchaseToken().isEmpty()) {
            result = BillingResult.of(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.");
        } else {
            boolean known;
            try {
                known = PlayStore.acknowledge(params.getPurchaseToken());
            } catch (Exception e) {
                known = false;
            }
            result = known ? BillingResult.of(BillingResponseCode.OK, "")
                    : BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
        }
        MainThread.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        queryPurchasesAsync(params.getProductType(), listener);
    }

    public void queryPurchasesAsync(String productType, final PurchasesResponseListener listener) {
        if (!isReady()) {
            MainThread.post(() -> listener.onQueryPurchasesResponse(disconnected(), Collections.emptyList()));
            return;
        }
        List<Purchase> list;
        try {
            list = PlayStore.purchases(productType);
        } catch (Exception e) {
            list = Collections.emptyList();
        }
        final List<Purchase> purchases = list;
        MainThread.post(() -> listener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""), purchases));
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled. Enable this by calling 'enablePendingPurchases()' on BillingClientBuilder.");
            }
            return new BillingClient(context, listener);
        }
    }
}
