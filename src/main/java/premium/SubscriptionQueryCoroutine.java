/*
 * Runs as a coroutine body. invoke makes a fresh copy through create and starts it. invokeSuspend
 * then builds a one-product "subs" query, suspends on queryProductDetails, and passes the billing
 * result and the product list to callback.
 */
package premium;

import com.android.billingclient.api.BillingClientKotlinKt;
import com.android.billingclient.api.ProductDetailsResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Queries the details of the subscription product (type "subs") and hands the billing result and
 * the product list to the callback.
 */
public final class SubscriptionQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingHelper billing;
    public final String productId;
    public final Function2 callback;
    /**
     * The step to resume at: 0 before the query, 1 once it has been issued.
     */
    public int label;

    public SubscriptionQueryCoroutine(BillingHelper billing, String productId, Function2 callback, Continuation continuation) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, continuation);
        this.billing = billing;
        this.productId = productId;
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(outcome);
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                        .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(this.productId).setProductType("subs").build()))
                        .build();
                // label is set before the call so that a later resume enters case 1 with the
                // query's result.
                this.label = 1;
                outcome = BillingClientKotlinKt.queryProductDetails(this.billing.billingClient, params, this);
                // A non-suspended return carries the ProductDetailsResult directly and falls
                // through.
                if (outcome == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(outcome);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ProductDetailsResult result = (ProductDetailsResult) outcome;
        // A null product list is passed as an empty list, so callback never receives null for it.
        this.callback.invoke(result.getBillingResult(),
                result.getProductDetailsList() != null ? result.getProductDetailsList() : Collections.emptyList());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubscriptionQueryCoroutine(this.billing, this.productId, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke works on a new instance from create, so this instance's label stays at 0.
        return ((SubscriptionQueryCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
