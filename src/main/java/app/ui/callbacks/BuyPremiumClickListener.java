package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.common.collect.n0_2;
import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.BuyPremiumActivity;
import com.belnonia.megapiano.activities.SplashActivity;

import app.billing.ProductDetailsQuery;
import app.product.ProductBuilder;
import app.query.ProductQueryBuilder;
import app.tasks.ProductDetailsCallback;
import premium.BillingHelper;
import ui.dialogs.InfoDialog;

/**
 * One listener class for every button on the purchase screen; action picks the behaviour.
 */
public final class BuyPremiumClickListener
	implements View.OnClickListener
{

	public final int action;

	public final BuyPremiumActivity activity;

	public BuyPremiumClickListener(
		final BuyPremiumActivity activity,
		final int action)
	{
		this.action = action;
		this.activity = activity;
	}

	@Override
    public final void onClick(final View view)
	{
		final Context ctx;

		switch (action)
		{
			// Shows the progress view and hides the content before finishing, so nothing stays
			// visible while the activity closes.
			case 0:
				((LinearLayout) activity.findViewById(R.id.progressBuyPremium)).setVisibility(View.VISIBLE);
				((ConstraintLayout) activity.findViewById(R.id.buyPremiumMasterContainer)).setVisibility(View.GONE);
				activity.finish();

				break;

			case 1:
			{
				final Intent intent;

				// Restart the app from the splash screen in a fresh process.
				intent = new Intent(activity, SplashActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				activity.finish();
				// Ends the process right after starting the splash activity, so the app starts
				// again in a new process.
				Runtime.getRuntime().exit(0);

				break;
			}

			case 2:
				new InfoDialog(activity, 1).show(activity.getSupportFragmentManager(), InfoDialog.class.getCanonicalName());
				break;

			case 3:
				ctx = activity.btnBuyPremiumYearlyPlan.getContext();

				activity.resetPlanSelection(ctx);
				activity.btnBuyPremiumYearlyPlan.setBackgroundResource(R.drawable.rounded_border_primary_dark_bg);

				// The plan id must match the one PricingTextUpdater checks for the monthly plan;
				// any other id counts as yearly.
				activity.selectPlan("megapiano-pro-plan-yearly");

				break;

			case 4:
				activity.selectMonthlyPlan();
				break;

			// Every action not listed here queries the subscription product and hands the result,
			// with the selected plan, to the callback.
			default:
			{
				final BillingHelper billingHelper;
				final String selectedPlan;
				final ProductQueryBuilder queryBuilder;
				final ProductBuilder product;
				final ProductDetailsQuery query;

				billingHelper = activity.subscriptionUtils;
				selectedPlan = activity.selectedPlan;

				// Query the details of the subscription product
				queryBuilder = new ProductQueryBuilder((Object) null);

				product = new ProductBuilder();
				product.productId = billingHelper.context.getString(R.string.subscription_sku);
				// "subs" is the Play Billing product type for subscriptions.
				product.productType = "subs";

				queryBuilder.setProductList(n0_2.w(product.build()));

				query = new ProductDetailsQuery(queryBuilder);

				billingHelper.billingClient.queryProductDetailsAsync(query, new ProductDetailsCallback(billingHelper, 25, selectedPlan));

				break;
			}
		}
	}

}
