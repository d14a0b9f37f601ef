/*
 * Fills in the price, billing period and discount labels of the purchase screen from a chosen
 * pricing phase. For the monthly product the discount label is hidden. Otherwise the code searches
 * the first product's subscription offers for the monthly base plan and uses that offer's first
 * pricing phase as the monthly price. The label then shows the selected plan's saving per month as
 * a whole percentage.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.BuyPremiumActivity;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.PricingPhases;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import kotlin.collections.CollectionsKt;

public final class PricingTextUpdater
	implements Runnable
{

	public final BuyPremiumActivity activity;

	public final TextView priceText;

	public final PricingPhase pricingPhase;

	public final TextView periodText;

	public final TextView discountText;

	public final List productDetailsList;

	public PricingTextUpdater(
		final BuyPremiumActivity activity,
		final TextView priceText,
		final PricingPhase pricingPhase,
		final TextView periodText,
		final TextView discountText,
		final List productDetailsList)
	{
		this.activity = activity;
		this.priceText = priceText;
		this.pricingPhase = pricingPhase;
		this.periodText = periodText;
		this.discountText = discountText;
		this.productDetailsList = productDetailsList;
	}

	@Override
	public final void run()
	{
		final BuyPremiumActivity activity;
		final int months;
		final PricingPhase pricingPhase;
		final TextView priceText;
		final TextView periodText;
		final TextView discountText;
		final Iterable offers;
		Long monthlyPrice;
		final long monthlyPriceMicros;
		final long discount;
		final double textDiscount;
		final int roundedDiscount;

		activity = this.activity;

		pricingPhase = this.pricingPhase;

		final List productDetailsList = this.productDetailsList;

		monthlyPrice = null;

		// Any product id other than the monthly one is treated as a 12-month plan.
		months = "megapiano-pro-plan-monthly".equals(activity.selectedProductId) ? 1 : 12;

		priceText = this.priceText;

		priceText.setText(pricingPhase.getFormattedPrice());

		periodText = this.periodText;

		periodText.setText("/" + activity.getString("megapiano-pro-plan-monthly".equals(activity.selectedProductId) ? R.string.month : R.string.year));

		discountText = this.discountText;

		if ("megapiano-pro-plan-monthly".equals(activity.selectedProductId))
		{
			// INVISIBLE rather than GONE keeps the label's space in the layout.
			discountText.setVisibility(View.INVISIBLE);

			return;
		}

		// Only the first product in the list is read, and CollectionsKt.first throws on an empty
		// list.
		offers = (Iterable) ((ProductDetails) CollectionsKt.first(productDetailsList)).getSubscriptionOfferDetails();

		if (offers != null)
		{
			final Iterator iterator;
			SubscriptionOfferDetails offer;
			final PricingPhases phases;

			iterator = offers.iterator();

			// Find the monthly plan's offer to compare the price against
			do
			{
				// If no offer has the monthly base plan id, this throws NoSuchElementException,
				// the same way Kotlin's first with a predicate does.
				if (!iterator.hasNext())
				{
					throw new NoSuchElementException("Collection contains no element matching the predicate.");
				}

				offer = (SubscriptionOfferDetails) iterator.next();
			}
			while (!"megapiano-pro-plan-monthly".equals(offer.getBasePlanId()));

			phases = offer.getPricingPhases();

			if (phases != null)
			{
				final List phaseList = (List) phases.getPricingPhaseList();

				if (phaseList != null)
				{
					// The first phase of the monthly offer supplies the monthly price in micros.
					final PricingPhase firstPhase = (PricingPhase) CollectionsKt.first(phaseList);

					if (firstPhase != null)
					{
						monthlyPrice = firstPhase.getPriceAmountMicros();
					}
				}
			}
		}

		monthlyPriceMicros = monthlyPrice;

		// This uses long arithmetic in micros, evaluated left to right. For example, a yearly
		// phase of 60,000,000 divided by 12 months gives 5,000,000; times 100 gives 500,000,000;
		// divided by a monthly 10,000,000 gives 50; and 100 - 50 is a discount of 50.
		discount = 100 - pricingPhase.getPriceAmountMicros() / months * 100 / monthlyPriceMicros;

		textDiscount = discount;

		if (Double.isNaN(textDiscount))
		{
			throw new IllegalArgumentException("Cannot round NaN value.");
		}

		// The value is clamped to the int range before rounding, so anything beyond that range
		// becomes Integer.MAX_VALUE or Integer.MIN_VALUE.
		roundedDiscount = textDiscount > 2.147483647E9 ? Integer.MAX_VALUE
			: textDiscount < -2.147483648E9 ? Integer.MIN_VALUE : (int) Math.round(textDiscount);

		// For example, a discount of 50 is shown as "50% OFF".
		discountText.setText("" + roundedDiscount + "% OFF");

		discountText.setVisibility(View.VISIBLE);
	}

}
