/*
 * Billing callback that takes the first product's offer whose base plan id matches productId. It
 * reads that offer's first pricing phase and posts a PricingTextUpdater to the UI thread. An empty
 * list finishes the activity.
 */
package app.ui.callbacks

import android.util.Log
import android.widget.TextView
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.belnonia.megapiano.activities.BuyPremiumActivity

class PremiumProductLoader(private val activity: BuyPremiumActivity, private val productId: String,
                           private val priceView: TextView, private val titleView: TextView, private val statusView: TextView)
    : (BillingResult, List<ProductDetails>) -> Unit {
    override fun invoke(p1: BillingResult, productDetailsList: List<ProductDetails>) {
        if (productDetailsList.isEmpty()) {
            Log.e("demo-logs", "Product details list is empty")
            activity.finish()
            return
        }
        // This needs a matching base plan with at least one pricing phase. first throws when none
        // matches, and !! throws if any step in the chain is null.
        val productDetails =
            productDetailsList.first().subscriptionOfferDetails?.first { it.basePlanId == productId }?.pricingPhases?.pricingPhaseList?.first()!!
        activity.runOnUiThread(PricingTextUpdater(
            activity, priceView, productDetails,
            titleView, statusView, productDetailsList

        ))
    }
}
