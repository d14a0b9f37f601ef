/*
 * Connects a Play billing client, receives purchase updates as its listener, and hands each
 * purchase to handleSubscription. handleSubscription is a hand-written suspend state machine: it
 * acknowledges the purchase through acknowledgePurchase and then records premium_user. Outcomes
 * are reported through toast coroutines that launchOnMain starts on the main dispatcher. Product
 * details are fetched through SubscriptionChecker after the connection starts.
 */
package premium;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientKotlinKt;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Billing side of the premium screen: connects to Google Play, loads the subscription's details
 * for the screen and handles the purchases its flow returns. A completed purchase is
 * acknowledged and sets premium_user in the global preferences.
 */
public final class BillingHelper implements PurchasesUpdatedListener {
    /**
     * All three fields hold the activity passed to the constructor; setPremium reaches the
     * preferences through context.
     */
    public final Activity act;
    public final Activity activity;
    public final Context context;
    public final BillingClient billingClient;

    public BillingHelper(Activity activity) {
        this.act = activity;
        this.activity = activity;
        this.context = activity;
        // Registering this as the listener routes every purchase update to onPurchasesUpdated;
        // with pending purchases enabled, a pending purchase reaches handleSubscription and is
        // reported as not completed.
        this.billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
    }

    /**
     * Connects, then passes the billing result and the subscription's product details to callback.
     */
    public final void startConnection(Function2 callback) {
        // SubscriptionChecker receives the connection callbacks and carries callback onward.
        this.billingClient.startConnection(new SubscriptionChecker(this, callback));
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Log.d("studio-logs", "onPurchasesUpdated: " + billingResult.getResponseCode());
        // An OK code with a null list falls through to the last branch and shows the not-completed
        // toast, as do a cancel or any error code.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Each purchase is handled separately; the continuation's context is the main
                // dispatcher, and resumeWith only rethrows a failure, so a successful result is
                // dropped.
                handleSubscription(this, purchase, new Continuation<Object>() {
                    @Override
                    public CoroutineContext getContext() {
                        return Dispatchers.getMain();
                    }

                    @Override
                    public void resumeWith(Object result) {
                        ResultKt.throwOnFailure(result);
                    }
                });
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            launchOnMain(new ShowAlreadyPremiumToastCoroutine(this, null));
        } else {
            launchOnMain(new ShowPurchaseNotCompletedToastCoroutine(this, null));
        }
    }

    /**
     * Each call makes a new scope on the main dispatcher and starts block there at once.
     */
    private static void launchOnMain(Function2 block) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /**
     * suspend fun handleSubscription(purchase): a purchased subscription is acknowledged (if it is
     * not yet) and makes the user premium; a pending one is not completed.
     */
    public static Object handleSubscription(BillingHelper billing, Purchase purchase, Continuation continuation) {
        StateMachineContinuation machine;
        // A StateMachineContinuation whose label has the sign bit set is being resumed, so the bit
        // is cleared and the stored step is reused; any other continuation is wrapped in a new
        // machine at step 0.
        if (continuation instanceof StateMachineContinuation
                && (((StateMachineContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            machine = (StateMachineContinuation) continuation;
            machine.label -= Integer.MIN_VALUE;
        } else {
            machine = new StateMachineContinuation(billing, continuation);
        }
        Object outcome = machine.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (machine.label) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                // Only a PURCHASED purchase goes on; a pending one shows the not-completed toast
                // and leaves premium unset.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    launchOnMain(new ShowPurchaseNotCompletedToastCoroutine(billing, null));
                    return Unit.INSTANCE;
                }
                // An acknowledged purchase needs no second acknowledgement, but premium is still
                // set.
                if (purchase.isAcknowledged()) {
                    setPremium(billing);
                    launchOnMain(new ShowAlreadyPremiumToastCoroutine(billing, null));
                    return Unit.INSTANCE;
                }
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                // billing is stored in the machine and label is set to 1 before the call, because
                // locals are lost if the call suspends; case 1 restores billing from manager.
                machine.manager = billing;
                machine.label = 1;
                outcome = BillingClientKotlinKt.acknowledgePurchase(billing.billingClient, params, machine);
                // If the call returned a BillingResult at once, control falls through to the
                // result check without suspending.
                if (outcome == suspended) {
                    return suspended;
                }
                break;
            case 1:
                billing = machine.manager;
                ResultKt.throwOnFailure(outcome);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both steps arrive here with the acknowledgement's BillingResult in outcome.
        BillingResult acknowledged = (BillingResult) outcome;
        Log.d("studio-logs", "acknowledgePurchase: " + acknowledged.getResponseCode());
        // A failed acknowledgement leaves premium_user unset.
        if (acknowledged.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            launchOnMain(new ShowPurchaseNotCompletedToastCoroutine(billing, null));
            return Unit.INSTANCE;
        }
        setPremium(billing);
        launchOnMain(new ShowPremiumSuccessCoroutine(billing, null));
        return Unit.INSTANCE;
    }

    /**
     * apply updates the in-memory preferences at once and writes them to disk in the background.
     */
    private static void setPremium(BillingHelper billing) {
        billing.context.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)
                .edit().putBoolean("premium_user", true).apply();
    }
}
