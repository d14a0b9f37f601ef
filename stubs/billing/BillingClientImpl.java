// Stand-in for the Play Billing Library's BillingClientImpl internals (not served by any registry):
// the view the inlined launch-flow code has of the client. of() wraps the billing stand-in's public
// BillingClient, which plays an up-to-date Google Play (every feature supported), and submit runs a
// buy-intent task at once, on the caller's thread.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.internal.measurement.l3_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class BillingClientImpl {
    public final BillingClient client;
    public final Context context;
    public final l3_2 logger = new l3_2(null);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String libraryVersion = "7.0.0";
    public final boolean supportsSubscriptions = true;
    public final boolean supportsExtraParams = true;
    public final boolean supportsMultiItem = true;
    public final boolean supportsProductDetails = true;
    public final boolean supportsOfferTokens = true;
    public final boolean supportsPackageName = true;
    public final boolean pendingPurchasesEnabled = true;
    public final boolean alternativeBillingEnabled = false;

    private BillingClientImpl(BillingClient client, Context context) {
        this.client = client;
        this.context = context;
    }

    public static BillingClientImpl of(BillingClient client, Context context) {
        return new BillingClientImpl(client, context);
    }

    public boolean isReady() {
        return client.isReady();
    }

    public void notifyResult(BillingResult result) {
        Log.w("BillingClient", "Billing flow not launched: " + result.responseCode + " " + result.debugMessage);
    }

    public Future submit(Callable task, long timeoutMillis, Runnable onTimeout, Handler callbackHandler) {
        FutureTask future = new FutureTask(task);
        future.run();
        return future;
    }
}
